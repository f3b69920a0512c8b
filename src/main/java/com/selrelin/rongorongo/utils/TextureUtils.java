/*
 * Declares an empty utility class with no fields or methods.
 */
package com.selrelin.rongorongo.utils;

public class TextureUtils {

}
