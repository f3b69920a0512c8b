/*
 * Base for game levels that holds the level id, the kill count needed to clear the level, its
 * backgrounds, a texture atlas sized at construction and a TMX tiled map. Subclasses load textures
 * and build backgrounds. The map accessors find the road layer and the role floor object by fixed
 * names, so a subclass must assign mTmxTiledMap before any of them is called.
 */
package com.selrelin.rongorongo.setting.level;

import android.content.Context;

import com.selrelin.rongorongo.background.BaseBackground;
import com.selrelin.rongorongo.setting.item.Item;
import com.selrelin.rongorongo.utils.TMXUtils;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObject;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXObjectGroup;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class BaseLevel {
	private static final String TMX_LAYER_ROAD = "road";
	private static final String TMX_LAYER_FLOOR = "floor";
	private static final String TMX_AREA_FLOOR = "role_floor";

	private String mName = null;//關卡名稱
	private boolean	isLock = false;
	private float mItemPercent = 0;

	private int mId = -1;
	private int mKillCount = 0;//過關所需殺怪數
	private Item[] mItems = null;
	protected BaseBackground mBackground = null;
	protected BaseBackground mBackground2 = null;
	protected BuildableBitmapTextureAtlas mTexture = null;

	protected TMXTiledMap mTmxTiledMap = null;

	public BaseLevel( int id,String name, float itemPercent, int killCount, int atlasWidth, int atlasHeight) {
		mId = id;
		// The default name appends the id, e.g. name "level" with id 3 gives "level3"; init can
		// replace it later.
		mName = name + id;
		mItemPercent = itemPercent;
		mKillCount = killCount;

		// The atlas is created here with the given size, so everything placed in it must fit those
		// dimensions.
		mTexture = new BuildableBitmapTextureAtlas(atlasWidth,atlasHeight);
	}

	public int getId() {
		return mId;
	}

	public int getKillCount() {
		return mKillCount;
	}

	public String getName(){return mName;}//地圖名稱

	public BaseBackground getBackground(){
		return mBackground;
	}

	public BuildableBitmapTextureAtlas getTexture(){
		return mTexture;
	}

//	地圖道路
	public TMXLayer getRoad(){
		return TMXUtils.findTMXLayer(mTmxTiledMap.getTMXLayers(), TMX_LAYER_ROAD);
	}



	public ArrayList<TMXLayer> getTMXLayers(){
		return mTmxTiledMap.getTMXLayers();
	}
//地圖角色坐標
	public TMXObject getFloor(){
		// The lookup takes two steps: first the object group named floor, then the object named
		// role_floor inside it.
		TMXObjectGroup objectGroup = TMXUtils.findTMXGroup(mTmxTiledMap.getTMXObjectGroups(), TMX_LAYER_FLOOR);

		return TMXUtils.findTMXObject(objectGroup.getTMXObjects(), TMX_AREA_FLOOR);
	}

	public abstract void loadTexture(BaseGameActivity activity);
	public abstract void initBackground(Context ctx,Camera camera);//角色 地形背景





	public void init(boolean islock, String name) {//預設false
		this.isLock = islock;
		if (name != null) {
			mName = name;
		}

	}

	/**
	 * Stores the array as passed; a call with no arguments stores an empty array.
	 */
	public void initItem(Item... items) {
		mItems = items;
	}





}
