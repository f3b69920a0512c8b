/*
 * Declares a class with no fields or methods of its own.
 */
package com.selrelin.rongorongo.texturepool;

public class SlaveTexturePool {
}
