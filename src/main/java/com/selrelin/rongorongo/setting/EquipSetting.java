/*
 * Holds a fixed catalog of 23 equipment objects as static fields: nine close weapons, nine distant
 * weapons and five necklaces. Each is built when the class loads from an item reference (null for
 * some), a property key, a PlayIds id, a number, two drawables, a flag and its own index. `init`
 * must run with a Context before the catalog is read: it loads each object's name and description
 * strings, then rebuilds the shared `EQUIPS` list as the necklaces followed by the weapon set
 * chosen by the play mode. `getWeaponX` and `getWeaponY` scale fixed offsets to the current screen
 * class.
 */
package com.selrelin.rongorongo.setting;

import android.content.Context;
import android.util.DisplayMetrics;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.setting.item.equip.Equip;
import com.selrelin.rongorongo.setting.item.equip.necklace.Necklace;
import com.selrelin.rongorongo.setting.item.equip.weapon.Weapon;
import com.selrelin.rongorongo.texturepool.PlayIds;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.camera.CameraHelper;
import org.anddev.andengine.engine.camera.Resolution;

public class EquipSetting {

	/**
	 * Used only as the log tag for the debug listing at the end of init.
	 */
	private static final String TAG = EquipSetting.class.getSimpleName();

	/**
	 * Accepted values for the playStatus argument of init; any other value falls back to the close
	 * weapon set.
	 */
	public static final int CLOSE_WEAPON 	= 0;	// 近身武器
	public static final int DISTANT_WEAPON 	= 1;	// 遠程武器
	
	/**
	 * Shared list that each init call clears and refills, and that stays empty until the first
	 * call. Afterwards it holds the five necklaces at positions 0 to 4 and then nine weapons at 5
	 * to 13, fourteen entries in all, the same count as the slot ids in `EQUIPS_XLARGE_VIEW`.
	 */
	public static final List<Equip> EQUIPS = new ArrayList<Equip>();
	
	// 近身武器 ID
	public static final int WAND 			= 0;
	/**
	 * Close weapon ids count up from 0 (GREENONION = 8) and double as positions in
	 * `CLOSE_WEAPON_GPROP` and `CLOSE_WEAPONS`, so adding or reordering an id means changing both
	 * arrays in the same order.
	 */
	public static final int STICK 			= WAND 			+ 1;
	public static final int MAUL 			= STICK 		+ 1;
	public static final int STONE_AX 		= MAUL 			+ 1;
	public static final int SSTONE_AX 		= STONE_AX 		+ 1;
	public static final int SEASHELL_AX 	= SSTONE_AX 	+ 1;
	public static final int SSEASHELL_AX	= SEASHELL_AX 	+ 1;
	public static final int BONE_AX 		= SSEASHELL_AX 	+ 1;
	public static final int GREENONION 		= BONE_AX 		+ 1;

	// 遠距離武器 ID
	public static final int SLINGSHOT 		= 0;
	/**
	 * Distant weapon ids restart at 0, so they overlap the close ids (SLINGSHOT and WAND are both
	 * 0). They index `DISTANCT_WEAPON_GPROP` and `DISTANT_WEAPONS`, and RUBBER_BAND = 8 is the
	 * last position.
	 */
	public static final int WOODEN_BOW 		= SLINGSHOT 	+ 1;
	public static final int SWOODEN_BOW 	= WOODEN_BOW 	+ 1;
	public static final int SEASHELL_BOW 	= SWOODEN_BOW 	+ 1;
	public static final int SSEASHELL_BOW 	= SEASHELL_BOW 	+ 1;
	public static final int TEETH_BOW 		= SSEASHELL_BOW + 1; 
	public static final int STEETH_BOW 		= TEETH_BOW 	+ 1;
	public static final int BONE_BOW 		= STEETH_BOW 	+ 1;
	public static final int RUBBER_BAND 	= BONE_BOW 		+ 1;

	// 頸部裝備 ID
	public static final int QUATREFOIL 		= 0;
	/**
	 * Necklace ids run from 0 to 4 and index both `NECKLACE_GPROP` and `NECKLACES`.
	 */
	public static final int GRASS_WREATH 	= QUATREFOIL 		+ 1;
	public static final int SEASHELL_NECKLACE 	= GRASS_WREATH 	+ 1;
	public static final int BONE_NECKLACE   	= SEASHELL_NECKLACE + 1;
	public static final int ROSE_WREATH 	= BONE_NECKLACE 	+ 1;
		
	// 近身武器
	private static final String[] CLOSE_WEAPON_GPROP = {"equip_wand", "equip_stick", "equip_maul", 
		"equip_stone_ax", "equip_sstone_ax", "equip_seashell_ax", "equip_sseashell_ax",
		"equip_bone_ax", "equip_greenonion"};
	
	/**
	 * Static fields initialize in textual order, so the key array above must stay declared before
	 * these constructors or the lookup would hit a null array. Among the close weapons, only
	 * W_WAND is constructed with true, and W_WAND and W_GREENONION are the only ones given a null
	 * item.
	 */
	private static final Weapon W_WAND 				= new Weapon(null, CLOSE_WEAPON_GPROP[WAND], 		PlayIds.WAND_ID, 30, 	R.drawable.wand_o, R.drawable.wand_c, true, WAND);
	private static final Weapon W_STICK 			= new Weapon(ItemSetting.ITEM_STICK, CLOSE_WEAPON_GPROP[STICK], 		PlayIds.STICK_ID, 35, 	R.drawable.stick_o, R.drawable.stick_c, false, STICK);
	private static final Weapon W_MAUL 				= new Weapon(ItemSetting.ITEM_MAUL, CLOSE_WEAPON_GPROP[MAUL], 		PlayIds.MAUL_ID, 40, 	R.drawable.maul_o, R.drawable.maul_c,  false, MAUL);
	private static final Weapon W_STONE_AX 			= new Weapon(ItemSetting.ITEM_STONE_AX, CLOSE_WEAPON_GPROP[STONE_AX], 		PlayIds.STONE_AX_ID, 45, 	R.drawable.stone_ax_o, R.drawable.stone_ax_c, false, STONE_AX);
	private static final Weapon W_SSTONE_AX 		= new Weapon(ItemSetting.ITEM_SSTONE_AX, CLOSE_WEAPON_GPROP[SSTONE_AX], 	PlayIds.SSTONE_AX_ID, 50, 	R.drawable.sstone_o, R.drawable.sstone_ax_c, false, SSTONE_AX);
	private static final Weapon W_SEASHELL_AX 		= new Weapon(ItemSetting.ITEM_SEASHELL_AX, CLOSE_WEAPON_GPROP[SEASHELL_AX], 	PlayIds.SEASHELL_AX_ID, 55, 	R.drawable.seashell_ax_o, R.drawable.seashell_ax_c, false, SEASHELL_AX);
	private static final Weapon W_SSEASHELL_AX 		= new Weapon(ItemSetting.ITEM_SSEASHELL_AX, CLOSE_WEAPON_GPROP[SSEASHELL_AX], PlayIds.SSEASHELL_AX_ID, 60, 	R.drawable.sseashell_ax_o, R.drawable.sseashell_ax_c, false, SSEASHELL_AX);
	private static final Weapon W_BONE_AX 			= new Weapon(ItemSetting.ITEM_BONE_AX, CLOSE_WEAPON_GPROP[BONE_AX], 		PlayIds.BONE_AX_ID,  70, 	R.drawable.bone_ax_o, R.drawable.bone_ax_c, false, BONE_AX);
	private static final Weapon W_GREENONION 		= new Weapon(null, CLOSE_WEAPON_GPROP[GREENONION], PlayIds.GREEN_ONION_ID, 90,	R.drawable.green_onion_o, R.drawable.green_onion_c, false, GREENONION);
	
	/**
	 * The order here must follow the id constants, because callers index this array by id and each
	 * Weapon is also given that same id as its last argument.
	 */
	public static final Weapon[] CLOSE_WEAPONS = { W_WAND, W_STICK, W_MAUL, W_STONE_AX, W_SSTONE_AX, W_SEASHELL_AX, W_SSEASHELL_AX, W_BONE_AX, W_GREENONION };
	
	/**
	 * Only four offsets per axis exist, so the index passed to `getWeaponX` or `getWeaponY` must
	 * be 0 to 3, or the lookup throws ArrayIndexOutOfBoundsException. These are the unscaled
	 * values that the HDPI cases return as they are.
	 */
	public static final int[] CLOSE_WEAPON_X = {30, 50, 84, 82};
	public static final int[] CLOSE_WEAPON_Y = {-122, -106, -65, -48};
	
	// 遠距離武器
	private static final String[] DISTANCT_WEAPON_GPROP = {"equip_slingshot", "equip_wooden_bow", "equip_swooden_bow", 
		"equip_seashell_bow", "equip_sseashell_bow", 
		"equip_teeth_bow", "equip_steeth_bow", "equip_bone_bow", "equip_rubber_band"};

	/**
	 * Among the distant weapons, only W_SLINGSHOT is constructed with true. It and W_RUBBER_BAND
	 * are the only ones given a null item.
	 */
	private static final Weapon W_SLINGSHOT 	= new Weapon(null, DISTANCT_WEAPON_GPROP[SLINGSHOT], PlayIds.SLINGSHOT_ID, 35, 	R.drawable.slingshot_o, R.drawable.slingshot_o, true, SLINGSHOT);
	private static final Weapon W_WOODEN_BOW 	= new Weapon(ItemSetting.ITEM_WOODEN_BOW, DISTANCT_WEAPON_GPROP[WOODEN_BOW], PlayIds.WOODEN_BOW_ID, 40, 	R.drawable.wooden_bow_o, R.drawable.wooden_bow_c, false, WOODEN_BOW);
	private static final Weapon W_SWOODEN_BOW 	= new Weapon(ItemSetting.ITEM_SWOODEN_BOW, DISTANCT_WEAPON_GPROP[SWOODEN_BOW], PlayIds.SWOODEN_BOW_ID, 45,	R.drawable.swooden_bow_o, R.drawable.swooden_bow_c, false, SWOODEN_BOW);
	private static final Weapon W_SEASHELL_BOW 	= new Weapon(ItemSetting.ITEM_SEASHELL_BOW, DISTANCT_WEAPON_GPROP[SEASHELL_BOW], PlayIds.SEASHELL_BOW_ID, 50, R.drawable.seashell_bow_o, R.drawable.seashell_bow_c, false, SEASHELL_BOW);
	private static final Weapon W_SSEASHELL_BOW = new Weapon(ItemSetting.ITEM_SSEASHELL_BOW, DISTANCT_WEAPON_GPROP[SSEASHELL_BOW], PlayIds.SSEASHELL_BOW_ID, 55, R.drawable.sseashell_bow_o, R.drawable.sseashell_bow_c, false, SSEASHELL_BOW);
	private static final Weapon W_TEETH_BOW 	= new Weapon(ItemSetting.ITEM_TEETH_BOW, DISTANCT_WEAPON_GPROP[TEETH_BOW], PlayIds.TEETH_BOW_ID, 60, R.drawable.teeth_bow_o, R.drawable.teeth_bow_c, false, TEETH_BOW);
	private static final Weapon W_STEETH_BOW 	= new Weapon(ItemSetting.ITEM_STEETH_BOW, DISTANCT_WEAPON_GPROP[STEETH_BOW], PlayIds.STEETH_BOW_ID, 70, R.drawable.steeth_bow_o, R.drawable.steeth_bow_c, false, STEETH_BOW);
	private static final Weapon W_BONE_BOW 		= new Weapon(ItemSetting.ITEM_BONE_BOW, DISTANCT_WEAPON_GPROP[BONE_BOW], PlayIds.BONE_BOW_ID, 80, 	R.drawable.bone_bow_o, R.drawable.bone_bow_c, false, BONE_BOW);
	private static final Weapon W_RUBBER_BAND 	= new Weapon(null, DISTANCT_WEAPON_GPROP[RUBBER_BAND], PlayIds.RUBBERBAND_ID, 90, 	R.drawable.rubberband_o, R.drawable.rubberband_c, false, RUBBER_BAND);
	
	/**
	 * As with `CLOSE_WEAPONS`, the position of each entry must equal its id constant.
	 */
	public static final Weapon[] DISTANT_WEAPONS = { W_SLINGSHOT, W_WOODEN_BOW, W_SWOODEN_BOW, W_SEASHELL_BOW, W_SSEASHELL_BOW, W_TEETH_BOW, W_STEETH_BOW, W_BONE_BOW, W_RUBBER_BAND };

	// 頸部裝備
	private static final String[] NECKLACE_GPROP = {"equip_quatrefoil", "equip_grass_wreath", "equip_seashell", "equip_bone", "equip_rose_wreath",};

	/**
	 * W_QUATREFOIL is the only necklace given a null item. Every necklace is constructed with
	 * false.
	 */
	private static final Necklace N_QUATREFOIL 	= new Necklace(null, NECKLACE_GPROP[QUATREFOIL], PlayIds.QUATREFOIL_ID, 40,	R.drawable.quatrefoil_o, R.drawable.quatrefoil_c, false, QUATREFOIL);
	private static final Necklace N_GRASS_WREATH 	= new Necklace(ItemSetting.ITEM_GRASS_WREATH, NECKLACE_GPROP[GRASS_WREATH], PlayIds.GRASS_WEATH_ID, 150, 	R.drawable.grass_weath_o, R.drawable.grass_weath_c, false, GRASS_WREATH);
	private static final Necklace N_SEASHELL_NECKLACE 	= new Necklace(ItemSetting.ITEM_SEASHELL_NECKLACE, NECKLACE_GPROP[SEASHELL_NECKLACE], PlayIds.SEASHLL_NECKLACE_ID, 180, 	R.drawable.seashll_necklace_o, R.drawable.seashll_necklace_c, false, SEASHELL_NECKLACE);
	private static final Necklace N_BONE_NECKLACE 	= new Necklace(ItemSetting.ITEM_BONE_NECKLACE, NECKLACE_GPROP[BONE_NECKLACE], PlayIds.BONE_NECKLACE_ID, 200, R.drawable.bone_necklace_o, R.drawable.bone_necklace_c, false, BONE_NECKLACE);
	private static final Necklace N_ROSE_WREATH 		= new Necklace(ItemSetting.ITEM_ROSE_WREATH, NECKLACE_GPROP[ROSE_WREATH], PlayIds.ROSE_WREATH_ID, 230, R.drawable.rose_wreath_o, R.drawable.rose_wreath_c, false, ROSE_WREATH);
	
	/**
	 * Always copied into `EQUIPS` ahead of whichever weapon set init picks.
	 */
	public static final Necklace[] NECKLACES = { N_QUATREFOIL, N_GRASS_WREATH, N_SEASHELL_NECKLACE, N_BONE_NECKLACE, N_ROSE_WREATH };

	/**
	 * Re-initializes all 23 objects on every call, not just the chosen weapon set, so names and
	 * descriptions exist for both modes. The list is then rebuilt, so calling init again with the
	 * other playStatus swaps the weapons behind the necklaces.
	 */
	public static void init(Context context, int playStatus) {
		
		//// 近身武器
		W_WAND.init(context, R.string.close_weapon_name_wand, R.string.close_weapon_desp_wand);
		W_STICK.init(context, R.string.close_weapon_name_stick, R.string.close_weapon_desp_stick);
		W_MAUL.init(context, R.string.close_weapon_name_maul, R.string.close_weapon_desp_maul);
		W_STONE_AX.init(context, R.string.close_weapon_name_stone_ax, R.string.close_weapon_desp_stone_ax);
		W_SSTONE_AX.init(context, R.string.close_weapon_name_sstone_ax, R.string.close_weapon_desp_sstone_ax);
		W_SEASHELL_AX.init(context, R.string.close_weapon_name_seashell_ax, R.string.close_weapon_desp_seashell_ax);
		W_SSEASHELL_AX.init(context, R.string.close_weapon_name_sseashell_ax, R.string.close_weapon_desp_sseashell_ax);
		W_BONE_AX.init(context, R.string.close_weapon_name_bone_ax, R.string.close_weapon_desp_bone_ax);
		W_GREENONION.init(context, R.string.close_weapon_name_green_onion, R.string.close_weapon_desp_green_onion);
		
		//// 遠距離武器
		W_SLINGSHOT.init(context, R.string.distant_weapon_name_slingshot, R.string.distant_weapon_desp_slingshot);
		W_WOODEN_BOW.init(context, R.string.distant_weapon_name_wooden_bow, R.string.distant_weapon_desp_wooden_bow);
		W_SWOODEN_BOW.init(context, R.string.distant_weapon_name_swooden_bow, R.string.distant_weapon_desp_swooden_bow);
		W_SEASHELL_BOW.init(context, R.string.distant_weapon_name_seashell_bow, R.string.distant_weapon_desp_seashell_bow);
		W_SSEASHELL_BOW.init(context, R.string.distant_weapon_name_sseashell_bow, R.string.distant_weapon_desp_sseashell_bow);
		W_TEETH_BOW.init(context, R.string.distant_weapon_name_teeth_bow, R.string.distant_weapon_desp_teeth_bow);
		W_STEETH_BOW.init(context, R.string.distant_weapon_name_steeth_bow, R.string.distant_weapon_desp_steeth_bow);
		W_BONE_BOW.init(context, R.string.distant_weapon_name_bone_bow, R.string.distant_weapon_desp_bone_bow);
		W_RUBBER_BAND.init(context, R.string.distant_weapon_name_rubber_band, R.string.distant_weapon_desp_rubber_band);
		
		//// 頸部裝備
		N_QUATREFOIL.init(context, R.string.necklace_name_quatrefoil, R.string.necklace_desp_quatrefoil);
		N_GRASS_WREATH.init(context, R.string.necklace_name_grass_wreath, R.string.necklace_desp_grass_wreath);
		N_SEASHELL_NECKLACE.init(context, R.string.necklace_name_seashell_necklace, R.string.necklace_desp_seashell_necklace);
		N_BONE_NECKLACE.init(context, R.string.necklace_name_bone_necklace, R.string.necklace_desp_bone_necklace);
		N_ROSE_WREATH.init(context, R.string.necklace_name_rose_wreath, R.string.necklace_desp_rose_wreath);

		// The default covers playStatus values that match neither case. For example, 2 leaves the
		// close weapons selected.
		Weapon[] weapons = CLOSE_WEAPONS;
		
		switch (playStatus) {
		case CLOSE_WEAPON:
			weapons = CLOSE_WEAPONS;
			break;
		case DISTANT_WEAPON:
			weapons = DISTANT_WEAPONS;
			break;
		}
		
		// Without the clear, a second init would append again and the list would grow from 14 to
		// 28 entries.
		EQUIPS.clear();
		
		for (int i = 0; i <  NECKLACES.length; i++) {
			EQUIPS.add( NECKLACES[i] );
		}
		
		for (int i = 0; i < weapons.length; i++) {
			EQUIPS.add( weapons[i] );
		}
		

		// Lists each entry's name in the log only when the app is debuggable. The names are read
		// after the init calls above have loaded them.
		if (SysUtils.isDebuggable(context)) {
			for (int i = 0; i < EQUIPS.size(); i++) {
				LogUtils.d(TAG, EQUIPS.get(i).getName());
			}
		}

	}

	// TODO: Weapon 沒有整理在一起,有空要改
	public static float getWeaponX(Context context, int index) {
		// Scales the stored X offset by the virtual resolution class reported by AndEngine's
		// CameraHelper. For index 2 (84) the result is 42 for LDPI, 56 for MDPI, 84 for HDPI and
		// 126 for XLARGE.
		float v = 0f;

		Resolution r = CameraHelper.findVirtualResolution(context);

		switch (r) {
		case LDPI:
			v = CLOSE_WEAPON_X[index] / 2f;
			break;
		case MDPI:
			v = CLOSE_WEAPON_X[index] / 1.5f;
			break;
		case HDPI:
			v = CLOSE_WEAPON_X[index] / 1f;
			break;
		case XLARGE:
			v = CLOSE_WEAPON_X[index] * 1.5f;
			break;
		// Any other resolution class gets the unscaled HDPI value.
		default:
			 v = CLOSE_WEAPON_X[index] / 1f;
		}

		return v;
	}

	// TODO: Weapon 沒有整理在一起,有空要改
	public static float getWeaponY(Context context, int index) {
		// Only XLARGE is taken from the virtual resolution; every other case is chosen by screen
		// density. X and Y can therefore use different factors on the same device. For index 0
		// (-122) the result is -183 for XLARGE, -61 for low, about -81.33 for medium and -122 for
		// high density.
		float v = 0f;

		Resolution r = CameraHelper.findVirtualResolution(context);
		
		if ( r == Resolution.XLARGE) {
			v = CLOSE_WEAPON_Y[index] * 1.5f;
		} else {
		
			int density = SysUtils.getDesity(context);
			
			switch (density) {
			case DisplayMetrics.DENSITY_LOW:
				v = CLOSE_WEAPON_Y[index] / 2f;
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				v = CLOSE_WEAPON_Y[index] / 1.5f;
				break;
			case DisplayMetrics.DENSITY_HIGH:
				v = CLOSE_WEAPON_Y[index] / 1f;
				break;
			// Densities other than low, medium and high, for example extra-high, get the unscaled
			// value.
			default:
				v = CLOSE_WEAPON_Y[index] / 1f;
			}
		}
		
		return v;
	}
	
	//----------------------------------------------------------------
	//	dialog
	//----------------------------------------------------------------
	public static final int[] EQUIPS_XLARGE_VIEW = {R.id.equip_slot_1, R.id.equip_slot_2, R.id.equip_slot_3, R.id.equip_slot_4, R.id.equip_slot_5,
		R.id.equip_slot_6, R.id.equip_slot_7, R.id.equip_slot_8, R.id.equip_slot_9, R.id.equip_slot_10,
		R.id.equip_slot_11, R.id.equip_slot_12, R.id.equip_slot_13, R.id.equip_slot_14};
	
	
}
