/*
 * Defines the role with status 0, which Role.isHotu reports as true. Its stats are attack 60,
 * defense 13, HP 180, attack speed 110 and move speed 1.7, and init loads its name and
 * description.
 */
package com.selrelin.rongorongo.setting.role;

import android.content.Context;

import com.selrelin.rongorongo.R;

public class HotuRole extends Role {

	public HotuRole() {
		super(0, ATK, DEF, HP, ATTACK_SPD, MOVE_SPD);
	}

	@Override
	public void init(Context context) {
		mName = context.getString(R.string.role_name_hotu);
		mDesp = context.getString(R.string.role_desp_hotu);
	}


	private static final int ATK = 60;
	private static final int DEF = 13;
	private static final int HP = 180;
	private static final long ATTACK_SPD = 110;
	private static final float MOVE_SPD = 1.7f;
}
