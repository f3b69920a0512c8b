/*
 * Holds the shared stats of a playable role. Subclasses pass a status number plus attack, defense,
 * HP, attack speed and move speed to the constructor, then fill in name and description in init
 * from a Context. HP and attack speed can change afterwards; move speed and status are fixed.
 */
package com.selrelin.rongorongo.setting.role;

import android.content.Context;

public abstract class Role {

    protected float mAtk = 0, mDef = 0;
    private float mHp = 0;

    protected String mName = null, mDesp = null;
    private long mAttackSpd;
    private final float mMoveSpd;
    private final int mRoleStatus;
    
    
    
    public Role(int roleStatus, float atk, float def, float hp, long attackSpd, float moveSpd){
        mRoleStatus = roleStatus;
        mAtk = atk;
        mDef = def;
        mHp = hp;
        mAttackSpd = attackSpd;
        mMoveSpd = moveSpd;
    }

    /**
     * Must be called before getName or getDesp, which return null until a subclass assigns mName
     * and mDesp.
     */
    public abstract void init(Context context);
    
    public float getHp() {
        return mHp;
    }

    public void setHp(float hp) {
        mHp = hp;
    }

    public float getAttack() {
        return mAtk;
    }

    public float getDefense() {
        return mDef;
    }

    public long getAttackSpd() {
        return mAttackSpd;
    }

    public void setAttackSpd(long attackSpd) {
        mAttackSpd = attackSpd;
    }

    public float getMoveSpd() {
        return mMoveSpd;
    }

    public String getName() {
        return mName;
    }

    public String getDesp(){
        return mDesp;
    }
    
    // role status 0 is Hotu
    public boolean isHotu(){
        if(mRoleStatus == 0){
            return true;
        } else 
            return false;
    }
    
    
    
    
}
