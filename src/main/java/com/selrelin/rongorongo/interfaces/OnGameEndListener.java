/*
 * Game-end callbacks: clear and failure each receive a message string, and finish takes no
 * arguments.
 */
package com.selrelin.rongorongo.interfaces;

public interface OnGameEndListener {

	/*=============================
	 * 遊戲結束 Listener
	 ==============================*/
	public void missionClear(String msg);
	
	public void missionFailed(String msg);
	
	public void finish();
	
}
