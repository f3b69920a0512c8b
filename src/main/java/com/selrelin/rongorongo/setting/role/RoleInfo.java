/*
 * Carries four read-only ints fixed at construction, each with one getter: player status, weapon
 * type, weapon number and necklace number.
 */
package com.selrelin.rongorongo.setting.role;

public class RoleInfo {
	
	/**
	 * Each field starts at -1, but the only constructor assigns all four.
	 */
	private static final int DEFAULT = -1;
	private int mPlayerStatus = DEFAULT;
	private int mWeaponType = DEFAULT;
	private int mWeaponNum = DEFAULT;
	private int mNecklaceNum = DEFAULT;
	
	public RoleInfo(int playerStauts, int weaponType, int weaponNum, int necklaceNum){
		mPlayerStatus = playerStauts;
		mWeaponType = weaponType;
		mWeaponNum = weaponNum;
		mNecklaceNum = necklaceNum;
	}
	
	public int getPlayerStatus(){
		return mPlayerStatus;
	}

	public int getWeaponType() {
		return mWeaponType;
	}

	public int getWeaponNum() {
		return mWeaponNum;
	}
	
	public int getNecklaceNum(){
		return mNecklaceNum;
	}
}
