/*
 * Integer codes for player character, facing direction and role status; ItemSetting compares the
 * player code against PLAYER_HOTU and PLAYER_MATU.
 */
package com.selrelin.rongorongo.setting;

public class RoleSetting {

	public static final int PLAYER_HOTU = 0;
	public static final int PLAYER_MATU = 1;
	public static final int PLAYER_BIRDMAN = 2;

	public static final int MOVE_RIGHT = 0;
	public static final int MOVE_LEFT = 1;

	public static final int STATUS_PLAYER = 0;
	public static final int STATUS_SLAVE = 1;
	public static final int STATUS_ENEMY = 2;
	public static final int STATUS_NPC = 3;
	
}
