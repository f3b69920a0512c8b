package com.selrelin.rongorongo.interfaces;

/**
 * Menu navigation callbacks; play receives the index of the chosen role.
 */
public interface OnMenuListener {
	
	//選角色
	public void play(int roleIndex);
	
	//進入選擇角色畫面
	public void choiceRole();
	
	//成就更新的監聽
	public void achievement();
	
	//特殊獎勵
	public void specialAwards();
	
	//遊戲商店
	public void store();
	
	//更多遊戲
	public void moreGame();
	
	//遊戲城市
	public void moaicity();
	
	public void facebook();
	
}
