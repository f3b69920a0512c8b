/*
 * Declares an empty class with no fields or methods.
 */
package com.selrelin.rongorongo.setting.linstener;

public class DebugTextureListener {

}
