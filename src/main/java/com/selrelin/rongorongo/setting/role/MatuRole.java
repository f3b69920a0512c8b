/*
 * Defines the role with status 1, attack 40, defense 20, HP 200, attack speed 170 and move speed
 * 1.5. Its name and description come from string resources when init runs.
 */
package com.selrelin.rongorongo.setting.role;

import android.content.Context;

import com.selrelin.rongorongo.R;

public class MatuRole extends Role {

	public MatuRole(){
	    super(1, ATK, DEF, HP, ATTACK_SPD, MOVE_SPD);
	}

    @Override
    public void init(Context context) {
        mName = context.getString(R.string.role_name_matu);
        mDesp = context.getString(R.string.role_desp_matu);
    }

	private static final int ATK = 40;
	private static final int DEF = 20;
	private static final int HP = 200;
	private static final long ATTACK_SPD = 170;
	private static final float MOVE_SPD = 1.5f;
}
