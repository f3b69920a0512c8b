/*
 * UI refresh callbacks that redraw one item icon chosen by index, redraw the kill count, and
 * update the role's HP from a float percent.
 */
package com.selrelin.rongorongo.interfaces;

public interface OnMainListener {

	/*=============================
	 * Item刷新 Listener
	 ==============================*/
	public void refreshIcon(int index);
	
	public void refreshKillCount();
	
	
	/*=============================
	 * 血量刷新 Listener
	 ==============================*/
	public void refreshRoleHp(float percent);
	
}
