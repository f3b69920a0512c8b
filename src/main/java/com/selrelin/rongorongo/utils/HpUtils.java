/*
 * Computes a defender's remaining HP after one hit. The attacker's role attack is scaled by weapon
 * percent, and the defender's defense is scaled by necklace percent.
 */
package com.selrelin.rongorongo.utils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.rongorongo.sprite.role.RoleSprite;

/**
 * Role HP Utils
 * 
 */
public class HpUtils {
	private final static String TAG = HpUtils.class.getSimpleName();
	
	private final static float HUNDRED = 100f;
	private static final float MULTIPLES = 1.5f;
	
	public static float calcHp(RoleSprite attackRole, RoleSprite defenceRole) {
		float playerAtk = attackRole.getRole().getAttack();
		float playerWeaponAtk = attackRole.getWeapon().getAttack();
		
		float pAttack = playerAtk * (playerWeaponAtk / HUNDRED);
		LogUtils.d(TAG, "攻擊方攻擊力 = %1$s, 攻擊方武器攻擊力 = %2$s, 計算後的攻擊 = %3$s",
				playerAtk, playerWeaponAtk, pAttack);
		
		float enemyDef = defenceRole.getRole().getDefense();
		float enemyNecklaceDef = defenceRole.getNecklace().getDefence();
		float enemyHp = defenceRole.getRole().getHp();
		
		float eDefence = enemyDef * (enemyNecklaceDef / HUNDRED);
		LogUtils.d(TAG, "防禦方防禦力 = %1$s, 防禦方項鍊防禦力 = %2$s, 計算後的防禦 = %3$s, ",
				enemyDef, enemyNecklaceDef, eDefence);
		
		// Damage is the gap times 1.5. For example, attack 100 with weapon 120 gives 120, and
		// defense 50 with necklace 100 gives 50, so (120 - 50) * 1.5 = 105; HP 300 leaves 195.
		// Only a non-positive gap is replaced by 6, and the result is floored at 0.
		float subHp = (pAttack - eDefence) * MULTIPLES;
		
		if (subHp <= 0) {
			subHp = 6;
			//最低傷害為6
		}
		
		float mHp = enemyHp - subHp;
		
		if (mHp < 0) {
			mHp = 0;
		}
		
		LogUtils.d(TAG, "防禦方生命值 = %1$s, 扣血 = %2$s, 剩餘生命值 = %3$s",
				enemyHp, subHp, mHp);
		
		return mHp;
	}

}
