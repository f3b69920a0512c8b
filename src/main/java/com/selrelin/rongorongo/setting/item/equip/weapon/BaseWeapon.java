/*
 * Weapon model outside the Equip hierarchy that tracks one status code along with attack, name,
 * description and texture path, which subclasses fill in from init.
 */
package com.selrelin.rongorongo.setting.item.equip.weapon;

import android.content.Context;

public abstract class BaseWeapon {


	protected static final int STATUS_DEFAULT = 0;
	protected static final int STATUS_MAKE = 1;
	protected static final int STATUS_GET = 2;
	protected static final int STATUS_EQUIP = 3;

	/**
	 * Because a single int holds the status, at most one of isMake, isGet and isEquip is true, and
	 * all are false until a subclass moves it off STATUS_DEFAULT.
	 */
	protected int status = STATUS_DEFAULT;

    protected float atk = 0;

    protected String name = null;
    protected String desp = null;
    protected String texturePath = null;

	public abstract void init(Context ctx);

	/**
	 * 材料是否已準備好製作此配方了
	 * 
	 * @return
	 */
	public boolean isMake() {
		return status == STATUS_MAKE;
	}

	public boolean isGet() {
		return status == STATUS_GET;
	}

    public boolean isEquip(){
        return status == STATUS_EQUIP;
    }

    public float atk(){
    	return atk;
    }

    public String name(){
        return name;
    }

    public String desp(){
        return desp;
    }

    public String getTexturePath(){
        return texturePath;
    }

}
