/*
 * Callback contract with separate success and failure notifications for obtaining an item.
 */
package com.selrelin.rongorongo.interfaces;

public interface OnAwardListener {

	/*=============================
	 * 獲得成就更新 Listener
	 ==============================*/
	public void getItemSuccess();
	
	public void getItemFailed();
	
}
