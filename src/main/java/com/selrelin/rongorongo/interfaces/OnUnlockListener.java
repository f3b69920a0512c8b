/*
 * Callbacks to perform an unlock and to show a message.
 */
package com.selrelin.rongorongo.interfaces;

public interface OnUnlockListener {

	public void unlock();
	
	public void showMsg();
	
}
