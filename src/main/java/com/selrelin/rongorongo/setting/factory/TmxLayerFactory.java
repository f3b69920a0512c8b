/*
 * Declares a factory class that currently has no members.
 */
package com.selrelin.rongorongo.setting.factory;

public class TmxLayerFactory {
}
