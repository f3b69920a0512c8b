/*
 * Defines the role with status 2, zero attack, defense and HP, attack speed 80 and move speed 2.5.
 * init reads its name and description from string resources.
 */
package com.selrelin.rongorongo.setting.role;

import android.content.Context;

import com.selrelin.rongorongo.R;

public class BirdmanRole extends Role {

	public BirdmanRole() {
		super(2, ATK, DEF, HP, ATTACK_SPD, MOVE_SPD);
	}

	@Override
	public void init(Context context) {
		mName = context.getString(R.string.role_name_birdman);
		mDesp = context.getString(R.string.role_desp_birdman);
	}

	/**
	 * These are compile-time constants, so the constructor can use them even though they are
	 * declared below it.
	 */
	private static final int ATK = 0, DEF = 0, HP = 0;
	private static final long ATTACK_SPD = (long)80;
	private static final float MOVE_SPD = 2.5f;

}
