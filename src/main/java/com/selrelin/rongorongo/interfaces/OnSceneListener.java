/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package com.selrelin.rongorongo.interfaces;

public interface OnSceneListener {

}
