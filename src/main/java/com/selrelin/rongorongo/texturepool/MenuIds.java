/*
 * Numbers the menu pack regions 0 to 7, each constant being the previous one plus one;
 * MenuTexturePool.loadMenu passes these ids to the region library.
 */
package com.selrelin.rongorongo.texturepool;

public interface MenuIds {
	// 按钮资源id
	public static final int BUTTON_ID = 0;
	// 栏目封面资源id
	public static final int COVER_JPG_ID = BUTTON_ID + 1;
	// facebook
	public static final int FACEBOOK_ID = COVER_JPG_ID + 1;
	// 手绘关卡背景资源id
	public static final int LEVEL_BG_ID = FACEBOOK_ID + 1;
	// moaicity资源id
	public static final int MOAICITY_ID = LEVEL_BG_ID + 1;
	// 关卡OK按钮id
	public static final int OK_ID = MOAICITY_ID + 1;
	// 提示文字背景资源id
	public static final int TIP_TEXT_BG_ID = OK_ID + 1;
	// 开始菜单文字资源id
	public static final int TITLE_ID = TIP_TEXT_BG_ID + 1;
}
