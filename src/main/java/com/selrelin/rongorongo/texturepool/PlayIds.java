/*
 * Assigns consecutive ids 0 to 52 to play-scene images and buttons, each constant built from an
 * earlier one. The values follow image order, not declaration order, so inserting an id means
 * updating every constant chained after it.
 */
package com.selrelin.rongorongo.texturepool;

public interface PlayIds {
	// 箭ID
	public static final int ARROW_ID = 0;
	// 血黄色框背景资源id
	public static final int BLOOD_FRAME_JPG_ID = ARROW_ID + 2;
	// 血
	public static final int BLOOD_ID = ARROW_ID + 1;
	// 斧头
	public static final int BONE_AX_ID = BLOOD_FRAME_JPG_ID + 1;
	// 骨弓
	public static final int BONE_BOW_ID = BONE_AX_ID + 1;
	// 骨项链
	public static final int BONE_NECKLACE_ID = BONE_BOW_ID + 1;
	// HUD_普通攻击
	public static final int BTN_ATK_ID = BONE_NECKLACE_ID + 1;
	// HUD_移动按钮资源id
	public static final int BTN_MOVE_ID = BTN_ATK_ID + 1;
	// 关卡OK按钮id
	public static final int BUTTON_OK_ID = BTN_MOVE_ID + 1;
	// 宝箱背景图片资源id
	public static final int CHEST_JPG_ID = BUTTON_OK_ID + 1;
	public static final int CLEAR_ID = CHEST_JPG_ID + 1;
	// 失败栏目png资源id
	public static final int GAMEOVER_ID = CLEAR_ID + 1;
	// 失败背景jpg资源id
	public static final int GAMEOVER_BG_ID = GAMEOVER_ID + 1;
	// 鬼
	public static final int GHOST_ID = GAMEOVER_BG_ID + 1;
	public static final int GRASS_WEATH_ID = GHOST_ID + 1;
	public static final int GREEN_ONION_ID = GRASS_WEATH_ID + 1;
	// 胡图人物头像jpg资源id
	public static final int HOTU_ICON_JPG_ID = GREEN_ONION_ID + 1;
	// 胡图头像资源id
	public static final int HOTU_SOUL_ID = HOTU_ICON_JPG_ID + 1;
	public static final int ICON_FRAME_ID = HOTU_SOUL_ID + 1;
	// 道具-骨头
	public static final int ITEM_BONE_ID = ICON_FRAME_ID + 1;
	// 道具-弓合辑
	public static final int ITEM_BOW_LIB_ID = ITEM_BONE_ID + 1;
	// 道具-珍珠项链/贝壳项链
	public static final int ITEM_PEARL_SEASHELL_ID = ITEM_BOW_LIB_ID + 1;
	// 道具-海螺
	public static final int ITEM_SEASHELL_ID = ITEM_PEARL_SEASHELL_ID + 1;
	// 道具-石斧合辑
	public static final int ITEM_STONEAX_LIB_ID = ITEM_SEASHELL_ID + 1;
	// 道具-牙齿
	public static final int ITEM_TEETH_ID = ITEM_STONEAX_LIB_ID + 1;
	// 道具-魔杖合辑
	public static final int ITEM_WAND_ID = ITEM_TEETH_ID + 1;
	public static final int KILL_ID = ITEM_WAND_ID + 1;
	public static final int LIGHT_ID = KILL_ID + 1;
	// 马图人物头像jpg资源id
	public static final int MATU_ICON_JPG_ID = LIGHT_ID + 1;
	// 马图头像资源id
	public static final int MATU_SOUL_ID = MATU_ICON_JPG_ID + 1;
	public static final int MAUL_ID = MATU_SOUL_ID + 1;
	public static final int MISSION_ID = MAUL_ID + 1;
	public static final int MIST_ID = MISSION_ID + 1;
	public static final int QUATREFOIL_ID = MIST_ID + 1;
	// 蔷薇花环
	public static final int ROSE_WREATH_ID = QUATREFOIL_ID + 1;
	public static final int RUBBER_ID = ROSE_WREATH_ID + 1;
	public static final int RUBBERBAND_ID = RUBBER_ID + 1;
	public static final int SEAL_ID = RUBBERBAND_ID + 1;
	public static final int SEASHELL_AX_ID = SEAL_ID + 1;
	// 海螺弓
	public static final int SEASHELL_BOW_ID = SEASHELL_AX_ID + 1;
	// 海螺项链
	public static final int SEASHLL_NECKLACE_ID = SEASHELL_BOW_ID + 1;
	// 弹弓
	public static final int SLINGSHOT_ID = SEASHLL_NECKLACE_ID + 1;
	public static final int SSEASHELL_AX_ID = SLINGSHOT_ID + 1;
	// 强化海螺弓
	public static final int SSEASHELL_BOW_ID = SSEASHELL_AX_ID + 1;
	public static final int SSTONE_AX_ID = SSEASHELL_BOW_ID + 1;
	// 强化牙齿弓
	public static final int STEETH_BOW_ID = SSTONE_AX_ID + 1;
	public static final int STICK_ID = STEETH_BOW_ID + 1;
	/**
	 * STICK_ID is 46, so STONE_AX_ID is 48 and STONE_ID, declared after it, is 47; the chain then
	 * continues from STONE_AX_ID.
	 */
	public static final int STONE_AX_ID = STICK_ID + 2;
	public static final int STONE_ID = STICK_ID + 1;
	public static final int SWOODEN_BOW_ID = STONE_AX_ID + 1;
	public static final int TEETH_BOW_ID = SWOODEN_BOW_ID + 1;

	public static final int WAND_ID = TEETH_BOW_ID + 1;
	/**
	 * Last id, 52; together the constants cover 0 to 52 once each, with no gaps or repeats.
	 */
	public static final int WOODEN_BOW_ID = WAND_ID + 1;
}
