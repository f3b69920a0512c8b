/*
 * Declares a class with no fields or methods, so it holds no textures.
 */
package com.selrelin.rongorongo.texturepool;

public class ItemTexturePool {
}
