/*
 * Builds a fixed, in-memory catalogue of MoaiCity entries once and serves it through the SDK
 * helper interface. The private constructor runs only while the class is being initialised,
 * through the SELF field, and writes every value object into a static map and a static array.
 * After that, nothing in the class adds or removes entries. Callers get the one instance from
 * getInstance and call init with an Android Context so that stores, achievements and products load
 * their resources; the getAll and get methods then hand back the static arrays or look a code up
 * in a map. The public String constants and ALL_ arrays let game code name entries without typing
 * raw strings.
 */
package com.selrelin.rongorongo;

import android.content.Context;

import com.selrelin.moaicitysdk.ExtAchievementVO;
import com.selrelin.moaicitysdk.ExtProductVO;
import com.selrelin.moaicitysdk.ExtStoreVO;
import com.selrelin.moaicitysdk.MoaiCitySdkHelperIntf;
import com.selrelin.moaicitysdk.vo.CustomPropVO;
import com.selrelin.moaicitysdk.vo.GamePropVO;
import com.selrelin.moaicitysdk.vo.PointEventVO;

import java.util.HashMap;
import java.util.Map;

/**
 * String keys for the MoaiCity service, grouped by prefix: POINT_EVENT_CODE_, ACHIEVEMENT_CODE_
 * and GAME_PROP_NAME_. Each value is the constant's name with its prefix dropped and lowercased.
 * For example, GAME_PROP_NAME_ITEM_ARROW is "item_arrow". Keep that rule when adding a key so its
 * value can be read off its name. These are compile-time constants, so Java copies the values into
 * every class that reads them. After changing a value, rebuild those classes as well, or they keep
 * the old string.
 *
 * Holds every store, product, point event, achievement and prop code as constant lists, with a
 * lookup map and a fixed-size array for each kind. The list lengths decide the sizes declared
 * below.
 *
 * Fixed catalogue behind the MoaiCity SDK helper interface: one store, nine products, 74 point
 * events, 13 achievements and 112 game props, all under the same game key. Every kind of entry is
 * held twice, in a map keyed by its code or name and in an array in definition order, so each new
 * entry must be put into both and must take an array slot no other entry uses.
 *
 * Singleton whose lookups all read static tables, so every caller sees the same arrays and maps.
 */
public class MoaiCitySdkHelper implements MoaiCitySdkHelperIntf{
	
	/**
	 * Each "more game" code is "more_game_com_selrelin_" followed by a lowercase suffix. The suffix
	 * is the end of the constant name, lowercased.
	 */
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_ACTION9 = "more_game_com_selrelin_action9";
	/**
	 * The nine more_game codes take indexes 1 to 9 of ALL_POINT_EVENT_CODES and of the point event
	 * array, right after login. Their value objects get a point of 100, 300 or 500 with a max
	 * point of 0. The login and win events instead get a max point equal to their point, so code
	 * that reads max point cannot assume it is at least the point.
	 */
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_HEADER = "more_game_com_selrelin_header";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_JUJUFLY = "more_game_com_selrelin_jujufly";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAIJUMP = "more_game_com_selrelin_moaijump";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAISLOTS = "more_game_com_selrelin_moaislots";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAITOTEM = "more_game_com_selrelin_moaitotem";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_RARAKU = "more_game_com_selrelin_raraku";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SWEETYHEAVEN = "more_game_com_selrelin_sweetyheaven";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_WARBOT = "more_game_com_selrelin_warbot";
	/**
	 * Win codes follow win_<level>_<two-digit stage>_<suffix>, and hotu and matu are the only
	 * suffixes. Level 1 runs to stage 12 and levels 2 and 3 run to stage 10, which gives 2 × (12 +
	 * 10 + 10) = 64 win codes. Stages below ten are zero padded, so stage 1 is written 01 and the
	 * codes sort in stage order as plain text.
	 */
	public static final String POINT_EVENT_CODE_WIN_1_01_HOTU = "win_1_01_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_01_MATU = "win_1_01_matu";
	public static final String POINT_EVENT_CODE_WIN_1_02_HOTU = "win_1_02_hotu";
	/**
	 * Achievement level codes have no underscore between the word level and its number, unlike the
	 * level_1_01 prop names and the win_1_01 event codes. One string pattern therefore cannot
	 * build both kinds, and level2_pass_hotu matches no prop or event code.
	 */
	public static final String ACHIEVEMENT_CODE_LEVEL2_PASS_HOTU = "level2_pass_hotu";
	/**
	 * Has the same value as ACHIEVEMENT_CODE_LOGIN. The two do not clash because point events and
	 * achievements are kept in separate maps, so getPointEvent("login") and
	 * getAchievement("login") return different objects.
	 */
	public static final String POINT_EVENT_CODE_LOGIN = "login";
	/**
	 * Constants in this block are declared in no set order. ALL_GAME_PROP_NAMES and the prop array
	 * hold the same names sorted alphabetically and must stay in step with each other. A new prop
	 * name therefore goes into its sorted place in both the name array and the constructor, which
	 * shifts the indexes of later entries. Its constant can go anywhere.
	 */
	public static final String GAME_PROP_NAME_EQUIP_WAND = "equip_wand";
	/**
	 * The prop item_treasure_map and the product treasure_map are separate entries. The product
	 * code has no item_ prefix and lives in the product map, so getGameProp("treasure_map")
	 * returns null.
	 */
	public static final String GAME_PROP_NAME_ITEM_TREASURE_MAP = "item_treasure_map";
	/**
	 * Level prop names mirror the win event codes with level in place of win, for example
	 * level_1_08_matu beside win_1_08_matu. There are 64 of each, and the level props fill indexes
	 * 39 to 102 of the prop array.
	 */
	public static final String GAME_PROP_NAME_LEVEL_1_08_MATU = "level_1_08_matu";
	public static final String GAME_PROP_NAME_EQUIP_TEETH_BOW = "equip_teeth_bow";
	/**
	 * item_arrow and the product code arrow name separate entries in separate maps. The arrow
	 * product carries point 500 and count 5, while the prop value object is given only a game key,
	 * a prop key and a name.
	 */
	public static final String GAME_PROP_NAME_ITEM_ARROW = "item_arrow";
	public static final String GAME_PROP_NAME_LEVEL_1_08_HOTU = "level_1_08_hotu";
	public static final String GAME_PROP_NAME_EQUIP_SLINGSHOT = "equip_slingshot";
	/**
	 * Names with a doubled leading s, such as sstone_ax beside stone_ax, are distinct props with
	 * their own value objects and keys. equip_sstone_ax sits at index 15 and equip_stone_ax at
	 * index 18.
	 */
	public static final String GAME_PROP_NAME_EQUIP_SSTONE_AX = "equip_sstone_ax";
	/**
	 * system_item_first and system_equip_first sit near the end of the sorted prop list, at
	 * indexes 109 and 108, because system_equip sorts before system_item.
	 */
	public static final String GAME_PROP_NAME_SYSTEM_ITEM_FIRST = "system_item_first";
	public static final String ACHIEVEMENT_CODE_DEAD_MAN = "dead_man";
	/**
	 * item_slave_teeth has a product counterpart, slave_teeth, which carries point 2000 and count
	 * 1. The prop and the product are looked up by different strings in different maps.
	 */
	public static final String GAME_PROP_NAME_ITEM_SLAVE_TEETH = "item_slave_teeth";
	
	/**
	 * One of nine names outside the equip_, item_ and level_ groups: necklace_num and stage_num
	 * for each suffix, player_num, the two system_ names and the two weapon_ names. Together they
	 * fill prop indexes 103 to 111.
	 */
	public static final String GAME_PROP_NAME_NECKLACE_NUM_MATU = "necklace_num_matu";
	public static final String GAME_PROP_NAME_ITEM_WEEDS = "item_weeds";
	public static final String GAME_PROP_NAME_EQUIP_WOODEN_BOW = "equip_wooden_bow";
	/**
	 * first_clear is set up with point 600 and requireCount 0, the same zero requireCount as
	 * login. The other eleven achievements need a count between 10 and 50.
	 */
	public static final String ACHIEVEMENT_CODE_FIRST_CLEAR = "first_clear";
	public static final String GAME_PROP_NAME_EQUIP_SEASHELL_AX = "equip_seashell_ax";
	public static final String GAME_PROP_NAME_EQUIP_GRASS_WREATH = "equip_grass_wreath";
	public static final String GAME_PROP_NAME_ITEM_SEASHELL = "item_seashell";
	public static final String GAME_PROP_NAME_LEVEL_1_07_MATU = "level_1_07_matu";
	public static final String GAME_PROP_NAME_EQUIP_STONE_AX = "equip_stone_ax";
	public static final String GAME_PROP_NAME_EQUIP_BONE_AX = "equip_bone_ax";
	/**
	 * make_item_success and make_item_failed share point 200 and requireCount 30, while the
	 * get_item pair needs a count of 40.
	 */
	public static final String ACHIEVEMENT_CODE_MAKE_ITEM_FAILED = "make_item_failed";
	
	public static final String GAME_PROP_NAME_EQUIP_SEASHELL_BOW = "equip_seashell_bow";
	public static final String GAME_PROP_NAME_ITEM_TEETH = "item_teeth";
	public static final String GAME_PROP_NAME_EQUIP_BONE_BOW = "equip_bone_bow";
	public static final String GAME_PROP_NAME_EQUIP_ROSE_WREATH = "equip_rose_wreath";
	public static final String GAME_PROP_NAME_ITEM_BONE = "item_bone";
	public static final String GAME_PROP_NAME_EQUIP_STEETH_BOW = "equip_steeth_bow";
	public static final String GAME_PROP_NAME_LEVEL_1_07_HOTU = "level_1_07_hotu";
	public static final String GAME_PROP_NAME_SYSTEM_EQUIP_FIRST = "system_equip_first";
	/**
	 * item_stoneax_lib has no underscore between stone and ax, unlike equip_stone_ax, so one name
	 * cannot be built from the other by simple string edits.
	 */
	public static final String GAME_PROP_NAME_ITEM_STONEAX_LIB = "item_stoneax_lib";
	public static final String GAME_PROP_NAME_ITEM_STONE = "item_stone";
	public static final String GAME_PROP_NAME_EQUIP_MAUL = "equip_maul";
	public static final String GAME_PROP_NAME_EQUIP_SSEASHELL_AX = "equip_sseashell_ax";
	/**
	 * Its value object has requireCount 10, equal to the ten level 2 stages of the matu suffix,
	 * against 12 for level1_pass_matu.
	 */
	public static final String ACHIEVEMENT_CODE_LEVEL2_PASS_MATU = "level2_pass_matu";
	public static final String ACHIEVEMENT_CODE_LEVEL1_PASS_HOTU = "level1_pass_hotu";
	public static final String GAME_PROP_NAME_ITEM_BOW_LIB = "item_bow_lib";
	public static final String ACHIEVEMENT_CODE_GET_ITEM_FAILED = "get_item_failed";
	public static final String GAME_PROP_NAME_ITEM_WAND = "item_wand";
	public static final String ACHIEVEMENT_CODE_LEVEL3_PASS_HOTU = "level3_pass_hotu";
	
	/**
	 * Of the 16 item_ props, nine share their suffix with one of the nine product codes, for
	 * example item_weeds and weeds. Seven, including this one, have no product with a matching
	 * code.
	 */
	public static final String GAME_PROP_NAME_ITEM_PEARL_SEASHELL = "item_pearl_seashell";
	public static final String GAME_PROP_NAME_EQUIP_SWOODEN_BOW = "equip_swooden_bow";
	public static final String GAME_PROP_NAME_ITEM_FLOODWOOD = "item_floodwood";
	/**
	 * Last in sorted order, so its value object takes the final slot, index 111, of the 112-slot
	 * prop array.
	 */
	public static final String GAME_PROP_NAME_WEAPON_DISTANT_NUM = "weapon_distant_num";
	public static final String ACHIEVEMENT_CODE_LEVEL1_PASS_MATU = "level1_pass_matu";
	public static final String GAME_PROP_NAME_ITEM_ROSE_LEAF = "item_rose_leaf";
	public static final String ACHIEVEMENT_CODE_LEVEL3_PASS_MATU = "level3_pass_matu";
	public static final String GAME_PROP_NAME_EQUIP_QUATREFOIL = "equip_quatrefoil";
	/**
	 * equip_seashell, equip_seashell_ax and equip_seashell_bow are three separate props. The
	 * shortest name sorts first, at index 9, ahead of indexes 10 and 11.
	 */
	public static final String GAME_PROP_NAME_EQUIP_SEASHELL = "equip_seashell";
	
        
        // Game key for the MoaiCity service.
	private static final String GAME_KEY = "YOUR_GAME_KEY";
	/**
	 * Index 3 of the achievement array, with point 200 and requireCount 40. Its order value is 4
	 * because each achievement's order is its index plus one.
	 */
	public static final String ACHIEVEMENT_CODE_GET_ITEM_SUCCESS = "get_item_success";
	public static final String GAME_PROP_NAME_EQUIP_STICK = "equip_stick";
	public static final String ACHIEVEMENT_CODE_MAKE_ITEM_SUCCESS = "make_item_success";
	public static final String GAME_PROP_NAME_WEAPON_CLOSE_NUM = "weapon_close_num";
	/**
	 * Equal in value to POINT_EVENT_CODE_LOGIN. The achievement built for it has point 1000 and
	 * requireCount 0 and sits at index 1, after dead_man.
	 */
	public static final String ACHIEVEMENT_CODE_LOGIN = "login";
	public static final String GAME_PROP_NAME_NECKLACE_NUM_HOTU = "necklace_num_hotu";
	
	/**
	 * First entry of the sorted prop list and index 0 of the prop array. equip_bone sorts before
	 * equip_bone_ax because a name that is a prefix of another sorts first.
	 */
	public static final String GAME_PROP_NAME_EQUIP_BONE = "equip_bone";
	public static final String GAME_PROP_NAME_EQUIP_GREENONION = "equip_greenonion";
	public static final String GAME_PROP_NAME_EQUIP_RUBBER_BAND = "equip_rubber_band";
	public static final String GAME_PROP_NAME_EQUIP_SSEASHELL_BOW = "equip_sseashell_bow";
	public static final String GAME_PROP_NAME_ITEM_GRIND_STONE = "item_grind_stone";
	public static final String GAME_PROP_NAME_ITEM_VOLCANIC_ROCKS = "item_volcanic_rocks";
	/**
	 * From here the level constants run in the same order as ALL_GAME_PROP_NAMES: by level, then
	 * stage, then suffix, hotu before matu. Stages 1_07 and 1_08 are the exception, because their
	 * constants appear earlier in the class.
	 */
	public static final String GAME_PROP_NAME_LEVEL_1_01_HOTU = "level_1_01_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_01_MATU = "level_1_01_matu";
	public static final String GAME_PROP_NAME_LEVEL_1_02_HOTU = "level_1_02_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_02_MATU = "level_1_02_matu";
	public static final String GAME_PROP_NAME_LEVEL_1_03_HOTU = "level_1_03_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_03_MATU = "level_1_03_matu";
	public static final String GAME_PROP_NAME_LEVEL_1_04_HOTU = "level_1_04_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_04_MATU = "level_1_04_matu";
	public static final String GAME_PROP_NAME_LEVEL_1_05_HOTU = "level_1_05_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_05_MATU = "level_1_05_matu";
	public static final String GAME_PROP_NAME_LEVEL_1_06_HOTU = "level_1_06_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_06_MATU = "level_1_06_matu";
	public static final String GAME_PROP_NAME_LEVEL_1_09_HOTU = "level_1_09_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_09_MATU = "level_1_09_matu";
	public static final String GAME_PROP_NAME_LEVEL_1_10_HOTU = "level_1_10_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_10_MATU = "level_1_10_matu";
	public static final String GAME_PROP_NAME_LEVEL_1_11_HOTU = "level_1_11_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_11_MATU = "level_1_11_matu";
	public static final String GAME_PROP_NAME_LEVEL_1_12_HOTU = "level_1_12_hotu";
	public static final String GAME_PROP_NAME_LEVEL_1_12_MATU = "level_1_12_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_01_HOTU = "level_2_01_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_01_MATU = "level_2_01_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_02_HOTU = "level_2_02_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_02_MATU = "level_2_02_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_03_HOTU = "level_2_03_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_03_MATU = "level_2_03_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_04_HOTU = "level_2_04_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_04_MATU = "level_2_04_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_05_HOTU = "level_2_05_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_05_MATU = "level_2_05_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_06_HOTU = "level_2_06_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_06_MATU = "level_2_06_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_07_HOTU = "level_2_07_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_07_MATU = "level_2_07_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_08_HOTU = "level_2_08_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_08_MATU = "level_2_08_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_09_HOTU = "level_2_09_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_09_MATU = "level_2_09_matu";
	public static final String GAME_PROP_NAME_LEVEL_2_10_HOTU = "level_2_10_hotu";
	public static final String GAME_PROP_NAME_LEVEL_2_10_MATU = "level_2_10_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_01_HOTU = "level_3_01_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_01_MATU = "level_3_01_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_02_HOTU = "level_3_02_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_02_MATU = "level_3_02_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_03_HOTU = "level_3_03_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_03_MATU = "level_3_03_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_04_HOTU = "level_3_04_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_04_MATU = "level_3_04_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_05_HOTU = "level_3_05_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_05_MATU = "level_3_05_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_06_HOTU = "level_3_06_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_06_MATU = "level_3_06_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_07_HOTU = "level_3_07_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_07_MATU = "level_3_07_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_08_HOTU = "level_3_08_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_08_MATU = "level_3_08_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_09_HOTU = "level_3_09_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_09_MATU = "level_3_09_matu";
	public static final String GAME_PROP_NAME_LEVEL_3_10_HOTU = "level_3_10_hotu";
	public static final String GAME_PROP_NAME_LEVEL_3_10_MATU = "level_3_10_matu";
	/**
	 * player_num has no suffix and so is a single prop, while stage_num and necklace_num each have
	 * a hotu and a matu prop.
	 */
	public static final String GAME_PROP_NAME_PLAYER_NUM = "player_num";
	/**
	 * stage_num_hotu and stage_num_matu take prop indexes 106 and 107, just after player_num at
	 * 105.
	 */
	public static final String GAME_PROP_NAME_STAGE_NUM_HOTU = "stage_num_hotu";
	public static final String GAME_PROP_NAME_STAGE_NUM_MATU = "stage_num_matu";

	/*
	 * Code constants
	 */
	public static final String STORE_CODE_TREASURE_CHEST = "treasure_chest";
	
	/**
	 * Product codes are listed in the same order as the constructor's product blocks, whose
	 * setOrder values run from 1 to 9. A product's order therefore equals its array index plus
	 * one: weeds has order 1 and index 0.
	 */
	public static final String PRODUCT_CODE_WEEDS = "weeds";
	public static final String PRODUCT_CODE_STONE = "stone";
	public static final String PRODUCT_CODE_TREASURE_MAP = "treasure_map";
	public static final String PRODUCT_CODE_FLOODWOOD = "floodwood";
	public static final String PRODUCT_CODE_GRIND_STONE = "grind_stone";
	public static final String PRODUCT_CODE_ARROW = "arrow";
	public static final String PRODUCT_CODE_SLAVE_TEETH = "slave_teeth";
	public static final String PRODUCT_CODE_VOLCANIC_ROCKS = "volcanic_rocks";
	public static final String PRODUCT_CODE_ROSE_LEAF = "rose_leaf";
	
	/**
	 * The win constants from here on are declared in no set order. ALL_POINT_EVENT_CODES lists
	 * them by level, stage and suffix, which is the order in which the constructor fills indexes
	 * 13 to 73.
	 */
	public static final String POINT_EVENT_CODE_WIN_1_02_MATU = "win_1_02_matu";
	public static final String POINT_EVENT_CODE_WIN_3_07_MATU = "win_3_07_matu";
	public static final String POINT_EVENT_CODE_WIN_2_02_MATU = "win_2_02_matu";
	public static final String POINT_EVENT_CODE_WIN_1_04_HOTU = "win_1_04_hotu";
	public static final String POINT_EVENT_CODE_WIN_3_10_HOTU = "win_3_10_hotu";
	public static final String POINT_EVENT_CODE_WIN_2_04_MATU = "win_2_04_matu";
	public static final String POINT_EVENT_CODE_WIN_1_04_MATU = "win_1_04_matu";
	public static final String POINT_EVENT_CODE_WIN_2_10_HOTU = "win_2_10_hotu";
	public static final String POINT_EVENT_CODE_WIN_2_05_HOTU = "win_2_05_hotu";
	public static final String POINT_EVENT_CODE_WIN_3_01_HOTU = "win_3_01_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_07_HOTU = "win_1_07_hotu";
	public static final String POINT_EVENT_CODE_WIN_2_09_HOTU = "win_2_09_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_10_HOTU = "win_1_10_hotu";
	public static final String POINT_EVENT_CODE_WIN_3_06_MATU = "win_3_06_matu";
	public static final String POINT_EVENT_CODE_WIN_1_10_MATU = "win_1_10_matu";
	public static final String POINT_EVENT_CODE_WIN_1_08_MATU = "win_1_08_matu";
	public static final String POINT_EVENT_CODE_WIN_1_11_HOTU = "win_1_11_hotu";
	public static final String POINT_EVENT_CODE_WIN_2_07_HOTU = "win_2_07_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_12_HOTU = "win_1_12_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_09_HOTU = "win_1_09_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_07_MATU = "win_1_07_matu";
	public static final String POINT_EVENT_CODE_WIN_3_06_HOTU = "win_3_06_hotu";
	public static final String POINT_EVENT_CODE_WIN_3_02_MATU = "win_3_02_matu";
	public static final String POINT_EVENT_CODE_WIN_1_03_MATU = "win_1_03_matu";
	public static final String POINT_EVENT_CODE_WIN_3_04_HOTU = "win_3_04_hotu";
	public static final String POINT_EVENT_CODE_WIN_2_04_HOTU = "win_2_04_hotu";
	public static final String POINT_EVENT_CODE_WIN_2_02_HOTU = "win_2_02_hotu";
	public static final String POINT_EVENT_CODE_WIN_3_04_MATU = "win_3_04_matu";
	public static final String POINT_EVENT_CODE_WIN_3_01_MATU = "win_3_01_matu";
	public static final String POINT_EVENT_CODE_WIN_1_06_MATU = "win_1_06_matu";
	public static final String POINT_EVENT_CODE_WIN_3_05_HOTU = "win_3_05_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_09_MATU = "win_1_09_matu";
	public static final String POINT_EVENT_CODE_WIN_1_03_HOTU = "win_1_03_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_05_HOTU = "win_1_05_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_11_MATU = "win_1_11_matu";
	public static final String POINT_EVENT_CODE_WIN_2_08_MATU = "win_2_08_matu";
	public static final String POINT_EVENT_CODE_WIN_3_03_HOTU = "win_3_03_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_05_MATU = "win_1_05_matu";
	public static final String POINT_EVENT_CODE_WIN_3_05_MATU = "win_3_05_matu";
	public static final String POINT_EVENT_CODE_WIN_3_10_MATU = "win_3_10_matu";
	public static final String POINT_EVENT_CODE_WIN_2_10_MATU = "win_2_10_matu";
	public static final String POINT_EVENT_CODE_WIN_2_03_HOTU = "win_2_03_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_06_HOTU = "win_1_06_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_08_HOTU = "win_1_08_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_12_MATU = "win_1_12_matu";
	public static final String POINT_EVENT_CODE_WIN_2_01_HOTU = "win_2_01_hotu";
	public static final String POINT_EVENT_CODE_WIN_2_01_MATU = "win_2_01_matu";
	public static final String POINT_EVENT_CODE_WIN_2_03_MATU = "win_2_03_matu";
	public static final String POINT_EVENT_CODE_WIN_2_05_MATU = "win_2_05_matu";
	public static final String POINT_EVENT_CODE_WIN_2_06_HOTU = "win_2_06_hotu";
	public static final String POINT_EVENT_CODE_WIN_2_06_MATU = "win_2_06_matu";
	public static final String POINT_EVENT_CODE_WIN_2_07_MATU = "win_2_07_matu";
	public static final String POINT_EVENT_CODE_WIN_2_08_HOTU = "win_2_08_hotu";
	public static final String POINT_EVENT_CODE_WIN_2_09_MATU = "win_2_09_matu";
	public static final String POINT_EVENT_CODE_WIN_3_02_HOTU = "win_3_02_hotu";
	public static final String POINT_EVENT_CODE_WIN_3_03_MATU = "win_3_03_matu";
	public static final String POINT_EVENT_CODE_WIN_3_07_HOTU = "win_3_07_hotu";
	public static final String POINT_EVENT_CODE_WIN_3_08_HOTU = "win_3_08_hotu";
	public static final String POINT_EVENT_CODE_WIN_3_08_MATU = "win_3_08_matu";
	public static final String POINT_EVENT_CODE_WIN_3_09_HOTU = "win_3_09_hotu";
	public static final String POINT_EVENT_CODE_WIN_3_09_MATU = "win_3_09_matu";
	/**
	 * Holds the same string that the constructor passes as the store key to the store and to each
	 * of its nine products. Those eleven occurrences are separate literals, so changing the key
	 * means changing all of them together.
	 */
	private static final String STORE_TREASURE_CHEST_KEY = "agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM";
	/**
	 * Shared by the single instance. It guards only init, because the tables themselves are filled
	 * during class initialisation whether or not init is ever called.
	 */
	private static boolean mIsInit = false;
	/**
	 * One element, matching the single store at index 0 of mStoreList. final fixes only the array
	 * reference, so any code holding the array, including callers of getAllStoreCodes, can still
	 * reassign its element.
	 */
	public static final String[] ALL_STORE_CODES = {STORE_CODE_TREASURE_CHEST};

	/**
	 * Lists the same nine codes in the same order as ALL_PRODUCT_CODES, because the single store
	 * holds all nine products. The two arrays are separate objects, so a code added to one is not
	 * added to the other.
	 */
	public static final String[] ALL_STORE_TREASURE_CHEST_PRODUCT_CODES = {
        PRODUCT_CODE_WEEDS,
        PRODUCT_CODE_STONE,
        PRODUCT_CODE_TREASURE_MAP,
        PRODUCT_CODE_FLOODWOOD,
        PRODUCT_CODE_GRIND_STONE,
        PRODUCT_CODE_ARROW,
        PRODUCT_CODE_SLAVE_TEETH,
        PRODUCT_CODE_VOLCANIC_ROCKS,
        PRODUCT_CODE_ROSE_LEAF
    };

	/**
	 * Returned by getAllProductCodes. Its order matches mProductList, so index i names the object
	 * at index i, with weeds first.
	 */
	public static final String[] ALL_PRODUCT_CODES = {
        PRODUCT_CODE_WEEDS,
        PRODUCT_CODE_STONE,
        PRODUCT_CODE_TREASURE_MAP,
        PRODUCT_CODE_FLOODWOOD,
        PRODUCT_CODE_GRIND_STONE,
        PRODUCT_CODE_ARROW,
        PRODUCT_CODE_SLAVE_TEETH,
        PRODUCT_CODE_VOLCANIC_ROCKS,
        PRODUCT_CODE_ROSE_LEAF
    };

	/**
	 * Mixes quoted literals and constants, but both forms are equal strings. The 74 codes line up
	 * with mPointEventList index for index: login at 0, the nine more_game codes at 1 to 9 and the
	 * 64 win codes at 10 to 73. Adding a code here without a constructor block, or a block without
	 * a code, breaks that match.
	 */
	public static final String[] ALL_POINT_EVENT_CODES = {
        "login",
        "more_game_com_selrelin_action9",
        "more_game_com_selrelin_header",
        "more_game_com_selrelin_jujufly",
        "more_game_com_selrelin_moaijump",
        "more_game_com_selrelin_moaislots",
        "more_game_com_selrelin_moaitotem",
        "more_game_com_selrelin_raraku",
        "more_game_com_selrelin_sweetyheaven",
        "more_game_com_selrelin_warbot",
        "win_1_01_hotu",
        "win_1_01_matu",
        "win_1_02_hotu",
        POINT_EVENT_CODE_WIN_1_02_MATU,
        POINT_EVENT_CODE_WIN_1_03_HOTU,
        POINT_EVENT_CODE_WIN_1_03_MATU,
        POINT_EVENT_CODE_WIN_1_04_HOTU,
        POINT_EVENT_CODE_WIN_1_04_MATU,
        POINT_EVENT_CODE_WIN_1_05_HOTU,
        POINT_EVENT_CODE_WIN_1_05_MATU,
        POINT_EVENT_CODE_WIN_1_06_HOTU,
        POINT_EVENT_CODE_WIN_1_06_MATU,
        POINT_EVENT_CODE_WIN_1_07_HOTU,
        POINT_EVENT_CODE_WIN_1_07_MATU,
        POINT_EVENT_CODE_WIN_1_08_HOTU,
        POINT_EVENT_CODE_WIN_1_08_MATU,
        POINT_EVENT_CODE_WIN_1_09_HOTU,
        POINT_EVENT_CODE_WIN_1_09_MATU,
        POINT_EVENT_CODE_WIN_1_10_HOTU,
        POINT_EVENT_CODE_WIN_1_10_MATU,
        POINT_EVENT_CODE_WIN_1_11_HOTU,
        POINT_EVENT_CODE_WIN_1_11_MATU,
        POINT_EVENT_CODE_WIN_1_12_HOTU,
        POINT_EVENT_CODE_WIN_1_12_MATU,
        POINT_EVENT_CODE_WIN_2_01_HOTU,
        POINT_EVENT_CODE_WIN_2_01_MATU,
        POINT_EVENT_CODE_WIN_2_02_HOTU,
        POINT_EVENT_CODE_WIN_2_02_MATU,
        POINT_EVENT_CODE_WIN_2_03_HOTU,
        POINT_EVENT_CODE_WIN_2_03_MATU,
        POINT_EVENT_CODE_WIN_2_04_HOTU,
        POINT_EVENT_CODE_WIN_2_04_MATU,
        POINT_EVENT_CODE_WIN_2_05_HOTU,
        POINT_EVENT_CODE_WIN_2_05_MATU,
        POINT_EVENT_CODE_WIN_2_06_HOTU,
        POINT_EVENT_CODE_WIN_2_06_MATU,
        POINT_EVENT_CODE_WIN_2_07_HOTU,
        POINT_EVENT_CODE_WIN_2_07_MATU,
        POINT_EVENT_CODE_WIN_2_08_HOTU,
        POINT_EVENT_CODE_WIN_2_08_MATU,
        POINT_EVENT_CODE_WIN_2_09_HOTU,
        POINT_EVENT_CODE_WIN_2_09_MATU,
        POINT_EVENT_CODE_WIN_2_10_HOTU,
        POINT_EVENT_CODE_WIN_2_10_MATU,
        POINT_EVENT_CODE_WIN_3_01_HOTU,
        POINT_EVENT_CODE_WIN_3_01_MATU,
        POINT_EVENT_CODE_WIN_3_02_HOTU,
        POINT_EVENT_CODE_WIN_3_02_MATU,
        POINT_EVENT_CODE_WIN_3_03_HOTU,
        POINT_EVENT_CODE_WIN_3_03_MATU,
        POINT_EVENT_CODE_WIN_3_04_HOTU,
        POINT_EVENT_CODE_WIN_3_04_MATU,
        POINT_EVENT_CODE_WIN_3_05_HOTU,
        POINT_EVENT_CODE_WIN_3_05_MATU,
        POINT_EVENT_CODE_WIN_3_06_HOTU,
        POINT_EVENT_CODE_WIN_3_06_MATU,
        POINT_EVENT_CODE_WIN_3_07_HOTU,
        POINT_EVENT_CODE_WIN_3_07_MATU,
        POINT_EVENT_CODE_WIN_3_08_HOTU,
        POINT_EVENT_CODE_WIN_3_08_MATU,
        POINT_EVENT_CODE_WIN_3_09_HOTU,
        POINT_EVENT_CODE_WIN_3_09_MATU,
        POINT_EVENT_CODE_WIN_3_10_HOTU,
        POINT_EVENT_CODE_WIN_3_10_MATU
    };

	/**
	 * Thirteen codes in the order of the achievement blocks, so index i here names
	 * mAchievementList[i]. The order is not alphabetical: dead_man comes first and the six level
	 * pass codes come last, hotu before matu.
	 */
	public static final String[] ALL_ACHIEVEMENT_CODES = {
        "dead_man",
        "login",
        "first_clear",
        "get_item_success",
        "get_item_failed",
        "make_item_success",
        "make_item_failed",
        "level1_pass_hotu",
        "level2_pass_hotu",
        "level3_pass_hotu",
        "level1_pass_matu",
        "level2_pass_matu",
        "level3_pass_matu"
    };

	/**
	 * Empty, matching the zero-length custom prop array and the empty custom prop map, so
	 * getAllCustomPropNames returns an array of length 0 rather than null.
	 */
	public static final String[] ALL_CUSTOM_PROP_NAMES = {};

	/**
	 * 112 names in alphabetical order, which is also the order in which the constructor fills
	 * mGamePropList, so index i here names the object at index i. An array initialiser is never a
	 * compile-time constant, so readers of this array see changes without being rebuilt, unlike
	 * readers of the String constants.
	 */
	public static final String[] ALL_GAME_PROP_NAMES = {
        "equip_bone",
        "equip_bone_ax",
        "equip_bone_bow",
        "equip_grass_wreath",
        "equip_greenonion",
        "equip_maul",
        "equip_quatrefoil",
        "equip_rose_wreath",
        "equip_rubber_band",
        "equip_seashell",
        "equip_seashell_ax",
        "equip_seashell_bow",
        "equip_slingshot",
        "equip_sseashell_ax",
        "equip_sseashell_bow",
        "equip_sstone_ax",
        "equip_steeth_bow",
        "equip_stick",
        "equip_stone_ax",
        "equip_swooden_bow",
        "equip_teeth_bow",
        "equip_wand",
        "equip_wooden_bow",
        "item_arrow",
        "item_bone",
        "item_bow_lib",
        "item_floodwood",
        "item_grind_stone",
        "item_pearl_seashell",
        "item_rose_leaf",
        "item_seashell",
        "item_slave_teeth",
        "item_stone",
        "item_stoneax_lib",
        "item_teeth",
        "item_treasure_map",
        "item_volcanic_rocks",
        "item_wand",
        "item_weeds",
        "level_1_01_hotu",
        "level_1_01_matu",
        "level_1_02_hotu",
        "level_1_02_matu",
        "level_1_03_hotu",
        "level_1_03_matu",
        "level_1_04_hotu",
        "level_1_04_matu",
        "level_1_05_hotu",
        "level_1_05_matu",
        "level_1_06_hotu",
        "level_1_06_matu",
        "level_1_07_hotu",
        "level_1_07_matu",
        "level_1_08_hotu",
        "level_1_08_matu",
        "level_1_09_hotu",
        "level_1_09_matu",
        "level_1_10_hotu",
        "level_1_10_matu",
        "level_1_11_hotu",
        "level_1_11_matu",
        "level_1_12_hotu",
        "level_1_12_matu",
        "level_2_01_hotu",
        "level_2_01_matu",
        "level_2_02_hotu",
        "level_2_02_matu",
        "level_2_03_hotu",
        "level_2_03_matu",
        "level_2_04_hotu",
        "level_2_04_matu",
        "level_2_05_hotu",
        "level_2_05_matu",
        "level_2_06_hotu",
        "level_2_06_matu",
        "level_2_07_hotu",
        "level_2_07_matu",
        "level_2_08_hotu",
        "level_2_08_matu",
        "level_2_09_hotu",
        "level_2_09_matu",
        "level_2_10_hotu",
        "level_2_10_matu",
        "level_3_01_hotu",
        "level_3_01_matu",
        "level_3_02_hotu",
        "level_3_02_matu",
        "level_3_03_hotu",
        "level_3_03_matu",
        "level_3_04_hotu",
        "level_3_04_matu",
        "level_3_05_hotu",
        "level_3_05_matu",
        "level_3_06_hotu",
        "level_3_06_matu",
        "level_3_07_hotu",
        "level_3_07_matu",
        "level_3_08_hotu",
        "level_3_08_matu",
        "level_3_09_hotu",
        "level_3_09_matu",
        "level_3_10_hotu",
        "level_3_10_matu",
        "necklace_num_hotu",
        "necklace_num_matu",
        "player_num",
        "stage_num_hotu",
        "stage_num_matu",
        "system_equip_first",
        "system_item_first",
        "weapon_close_num",
        "weapon_distant_num"
    };

	/*
	 * VOs
	 */
	private static final Map<String, ExtStoreVO> mStoreMap = new HashMap<String, ExtStoreVO>(1);
	/**
	 * The capacities passed to these maps are initial sizes, not limits. A put beyond them makes
	 * the map grow rather than fail, so the numbers only need to roughly match the counts of the
	 * blocks below.
	 */
	private static final Map<String, ExtProductVO> mProductMap = new HashMap<String, ExtProductVO>(9);
	/**
	 * Keyed by point event code. It holds 74 entries only while every code in the 74 blocks is
	 * distinct, because a repeated code replaces the earlier value.
	 */
	private static final Map<String, PointEventVO> mPointEventMap = new HashMap<String, PointEventVO>(74);
	private static final Map<String, ExtAchievementVO> mAchievementMap = new HashMap<String, ExtAchievementVO>(13);
	/**
	 * Never filled anywhere in the class, so every lookup in it returns null.
	 */
	private static final Map<String, CustomPropVO> mCustomPropMap = new HashMap<String, CustomPropVO>(0);
	/**
	 * Keyed by prop name, not by game prop key, so a lookup with a key string returns null.
	 */
	private static final Map<String, GamePropVO> mGamePropMap = new HashMap<String, GamePropVO>(112);

	/**
	 * Array lengths are fixed at 1, 9, 74, 13, 0 and 112 and must equal the number of blocks of
	 * each kind in the constructor. An index past the end throws while the class initialises. That
	 * surfaces as ExceptionInInitializerError, and later uses of the class fail with
	 * NoClassDefFoundError.
	 */
	private static final ExtStoreVO[] mStoreList= new ExtStoreVO[1];
	/**
	 * Index i holds the product whose order value is i + 1.
	 */
	private static final ExtProductVO[] mProductList= new ExtProductVO[9];
	/**
	 * A slot that no block writes stays null, and getAllPointEvents would hand that null element
	 * to its callers.
	 */
	private static final PointEventVO[] mPointEventList= new PointEventVO[74];
	private static final ExtAchievementVO[] mAchievementList= new ExtAchievementVO[13];
	/**
	 * Zero length, so getAllCustomPropVOs returns an empty array and a for-each over it runs no
	 * iterations.
	 */
	private static final CustomPropVO[] mCustomPropList= new CustomPropVO[0];
	/**
	 * 112 slots, one for each of the 112 names in ALL_GAME_PROP_NAMES.
	 */
	private static final GamePropVO[] mGamePropList= new GamePropVO[112];

	/**
	 * Declared after every map and array it fills. Static initialisers run in text order, so
	 * moving this line above them would run the constructor while those fields are still null, and
	 * it would fail with a NullPointerException. The constructor runs on the first active use of
	 * the class, such as getInstance or reading an ALL_ array. Reading a String constant does not
	 * trigger it, because such values are copied into the reading class.
	 */
	private static final MoaiCitySdkHelper SELF = new MoaiCitySdkHelper();

	/**
	 * Fills the static maps and lists with the preset store, product, point event,
	 * achievement and game prop data.
	 */
	private MoaiCitySdkHelper() {

		// The five locals are reused for every block below. Each block starts with a new object,
		// so reassigning the variable leaves the objects already placed in the maps and arrays
		// untouched. Without the new, a block would overwrite the previous entry through the
		// shared reference and leave two map keys pointing at one object.
		ExtStoreVO sVo = null;
		ExtProductVO pVo = null;
		PointEventVO peVo = null;
		ExtAchievementVO aVo = null;
		GamePropVO gpVo = null;

		// The store object is created before the products because each product block calls
		// sVo.addProduct. The store itself goes into mStoreMap and mStoreList only after the ninth
		// product.
		sVo = new ExtStoreVO();
		// Every value object in the constructor receives this same game-key literal. Changing the
		// game key means editing each setGameKey call, 209 in all: 1 store, 9 products, 74 point
		// events, 13 achievements and 112 props.
		sVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		sVo.setStoreCode("treasure_chest");
		// The same store-key literal appears again in each product's setStoreKey call below, so
		// the store and its products must be changed together.
		sVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");

		// Each product block sets the same ten fields, then adds the product to the store, the
		// product map and the product array, in that order.
		pVo = new ExtProductVO();
		// Counts differ between products: 5 for weeds, grind_stone and arrow, 2 for floodwood and
		// 1 for the other five.
		pVo.setCount(5L);
		pVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		// isBinding is the string "00" in all nine products, not a boolean. A new product copied
		// from these blocks carries the same value.
		pVo.setIsBinding("00");
		// Order runs from 1 to 9 in block order and so equals the array index plus one. The values
		// are set by hand, so moving a block does not renumber them.
		pVo.setOrder(1L);
		pVo.setPoint(1000L);
		// In every product here moaiPoint is point divided by 100: 1000 gives 10, 2000 gives 20
		// and 500 gives 5.
		pVo.setMoaiPoint(10L);
		pVo.setProductCode("weeds");
		pVo.setProductKey("agttb2FpY2l0eXNka3IRCxIJUHJvZHVjdFZPGN27Rgw");
		pVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");
		// In all nine products sellPoint is 60 percent of point: 1000 gives 600, 2000 gives 1200
		// and 500 gives 300.
		pVo.setSellPoint(600L);
		// Links this product to the store object before the product is stored by code and by
		// index.
		sVo.addProduct(pVo);
		// The key is read back from the object rather than typed again, so the map key cannot
		// drift from the product code. A second product with the same code would replace the first
		// in the map while both stayed in the array.
		mProductMap.put(pVo.getProductCode(), pVo);
		// Slot indexes are written by hand and must be unique and below 9. A repeated index drops
		// the earlier product from the array while the map keeps it, and index 9 would throw
		// during class initialisation.
		mProductList[0] = pVo;

		// stone has count 1 but the same point 1000, moaiPoint 10 and sellPoint 600 as weeds,
		// which has count 5, so point does not scale with count.
		pVo = new ExtProductVO();
		pVo.setCount(1L);
		pVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		pVo.setIsBinding("00");
		pVo.setOrder(2L);
		pVo.setPoint(1000L);
		pVo.setMoaiPoint(10L);
		pVo.setProductCode("stone");
		pVo.setProductKey("agttb2FpY2l0eXNka3IRCxIJUHJvZHVjdFZPGKngRQw");
		pVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");
		pVo.setSellPoint(600L);
		sVo.addProduct(pVo);
		mProductMap.put(pVo.getProductCode(), pVo);
		mProductList[1] = pVo;

		pVo = new ExtProductVO();
		pVo.setCount(1L);
		pVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		pVo.setIsBinding("00");
		pVo.setOrder(3L);
		pVo.setPoint(1000L);
		pVo.setMoaiPoint(10L);
		pVo.setProductCode("treasure_map");
		pVo.setProductKey("agttb2FpY2l0eXNka3IRCxIJUHJvZHVjdFZPGNW7Rgw");
		pVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");
		pVo.setSellPoint(600L);
		sVo.addProduct(pVo);
		mProductMap.put(pVo.getProductCode(), pVo);
		mProductList[2] = pVo;

		// floodwood is one of the two products at point 2000, with count 2. slave_teeth is the
		// other.
		pVo = new ExtProductVO();
		pVo.setCount(2L);
		pVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		pVo.setIsBinding("00");
		pVo.setOrder(4L);
		pVo.setPoint(2000L);
		pVo.setMoaiPoint(20L);
		pVo.setProductCode("floodwood");
		pVo.setProductKey("agttb2FpY2l0eXNka3IRCxIJUHJvZHVjdFZPGNa7Rgw");
		pVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");
		pVo.setSellPoint(1200L);
		sVo.addProduct(pVo);
		mProductMap.put(pVo.getProductCode(), pVo);
		mProductList[3] = pVo;

		// grind_stone and arrow carry the lowest point of the nine, 500, each for a count of 5.
		pVo = new ExtProductVO();
		pVo.setCount(5L);
		pVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		pVo.setIsBinding("00");
		pVo.setOrder(5L);
		pVo.setPoint(500L);
		pVo.setMoaiPoint(5L);
		pVo.setProductCode("grind_stone");
		pVo.setProductKey("agttb2FpY2l0eXNka3IRCxIJUHJvZHVjdFZPGNe7Rgw");
		pVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");
		pVo.setSellPoint(300L);
		sVo.addProduct(pVo);
		mProductMap.put(pVo.getProductCode(), pVo);
		mProductList[4] = pVo;

		pVo = new ExtProductVO();
		pVo.setCount(5L);
		pVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		pVo.setIsBinding("00");
		pVo.setOrder(6L);
		pVo.setPoint(500L);
		pVo.setMoaiPoint(5L);
		pVo.setProductCode("arrow");
		pVo.setProductKey("agttb2FpY2l0eXNka3IRCxIJUHJvZHVjdFZPGNi7Rgw");
		pVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");
		pVo.setSellPoint(300L);
		sVo.addProduct(pVo);
		mProductMap.put(pVo.getProductCode(), pVo);
		mProductList[5] = pVo;

		// slave_teeth shares point 2000, moaiPoint 20 and sellPoint 1200 with floodwood but has a
		// count of 1 instead of 2.
		pVo = new ExtProductVO();
		pVo.setCount(1L);
		pVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		pVo.setIsBinding("00");
		pVo.setOrder(7L);
		pVo.setPoint(2000L);
		pVo.setMoaiPoint(20L);
		pVo.setProductCode("slave_teeth");
		pVo.setProductKey("agttb2FpY2l0eXNka3IRCxIJUHJvZHVjdFZPGNm7Rgw");
		pVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");
		pVo.setSellPoint(1200L);
		sVo.addProduct(pVo);
		mProductMap.put(pVo.getProductCode(), pVo);
		mProductList[6] = pVo;

		// volcanic_rocks and rose_leaf repeat the stone and treasure_map values: count 1, point
		// 1000, moaiPoint 10 and sellPoint 600.
		pVo = new ExtProductVO();
		pVo.setCount(1L);
		pVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		pVo.setIsBinding("00");
		pVo.setOrder(8L);
		pVo.setPoint(1000L);
		pVo.setMoaiPoint(10L);
		pVo.setProductCode("volcanic_rocks");
		pVo.setProductKey("agttb2FpY2l0eXNka3IRCxIJUHJvZHVjdFZPGNq7Rgw");
		pVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");
		pVo.setSellPoint(600L);
		sVo.addProduct(pVo);
		mProductMap.put(pVo.getProductCode(), pVo);
		mProductList[7] = pVo;

		pVo = new ExtProductVO();
		pVo.setCount(1L);
		pVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		pVo.setIsBinding("00");
		pVo.setOrder(9L);
		pVo.setPoint(1000L);
		pVo.setMoaiPoint(10L);
		pVo.setProductCode("rose_leaf");
		pVo.setProductKey("agttb2FpY2l0eXNka3IRCxIJUHJvZHVjdFZPGNu7Rgw");
		pVo.setStoreKey("agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM");
		pVo.setSellPoint(600L);
		sVo.addProduct(pVo);
		mProductMap.put(pVo.getProductCode(), pVo);
		// Slot 8 fills the nine-slot array exactly. The array length is fixed at its declaration
		// and does not grow with the blocks.
		mProductList[8] = pVo;

		// Unlike the product, event, achievement and prop keys, which are read from their objects,
		// this map key is a literal. It must match the store code set on sVo above, so that
		// getStore finds the object that ALL_STORE_CODES names.
		mStoreMap.put("treasure_chest", sVo);
		// mStoreList holds this one store, and init walks it to give the store its resources.
		mStoreList[0] = sVo;

		// Login is the first point event, at index 0. Its point and max point are both 1000, and
		// its min point is 0.
		peVo = new PointEventVO();
		peVo.setEventNote("登入或加入會員");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(1000L);
		peVo.setMinPoint(0L);
		peVo.setPoint(1000L);
		peVo.setPointEventCode("login");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGN67Rgw");
		// Every point event here gets the type "00", the same string form as the products'
		// isBinding value.
		peVo.setPointEventType("00");
		// Keyed by the object's own event code, as with products, so the map key and the stored
		// code cannot differ.
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[0] = peVo;

		// The more_game blocks run from index 1 to 9 in alphabetical order of their codes. No
		// lookup in this class uses the note text, so editing a note does not affect any get
		// method.
		peVo = new PointEventVO();
		peVo.setEventNote("Action9獎勵點數");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		// A max point of 0 below a point of 100 sets the more_game events apart from login and the
		// win events.
		peVo.setMaxPoint(0L);
		peVo.setMinPoint(0L);
		peVo.setPoint(100L);
		peVo.setPointEventCode("more_game_com_selrelin_action9");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IVCxIMUG9pbnRFdmVudFZPGJbQhAEM");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[1] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("頂球達人獎勵點數");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(0L);
		peVo.setMinPoint(0L);
		peVo.setPoint(100L);
		peVo.setPointEventCode("more_game_com_selrelin_header");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IVCxIMUG9pbnRFdmVudFZPGIHYhAEM");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[2] = peVo;

		// One of four more_game events at point 300. Three give 100 and one, at index 8, gives
		// 500, so the nine more_game points add up to 2,100.
		peVo = new PointEventVO();
		peVo.setEventNote("飛天啾獎勵點數");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(0L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("more_game_com_selrelin_jujufly");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IVCxIMUG9pbnRFdmVudFZPGIOhqgEM");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[3] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("摩艾仙人跳獎勵點數");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(0L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("more_game_com_selrelin_moaijump");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IVCxIMUG9pbnRFdmVudFZPGMzMqgEM");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[4] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瘋狂拉霸樂獎勵點數");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(0L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("more_game_com_selrelin_moaislots");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IVCxIMUG9pbnRFdmVudFZPGIPIhAEM");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[5] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("摩艾圖騰獎勵點數");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(0L);
		peVo.setMinPoint(0L);
		peVo.setPoint(100L);
		peVo.setPointEventCode("more_game_com_selrelin_moaitotem");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IVCxIMUG9pbnRFdmVudFZPGK-6hgEM");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[6] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("拉拉庫獎勵點數");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(0L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("more_game_com_selrelin_raraku");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IVCxIMUG9pbnRFdmVudFZPGIrbgwEM");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[7] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("甜點天堂獎勵點數");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(0L);
		peVo.setMinPoint(0L);
		peVo.setPoint(500L);
		peVo.setPointEventCode("more_game_com_selrelin_sweetyheaven");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IVCxIMUG9pbnRFdmVudFZPGIP6gwEM");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[8] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("骰翻天獎勵點數");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(0L);
		peVo.setMinPoint(0L);
		peVo.setPoint(100L);
		peVo.setPointEventCode("more_game_com_selrelin_warbot");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IVCxIMUG9pbnRFdmVudFZPGJethQEM");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[9] = peVo;

		// The 64 win events start here at index 10, paired by stage with hotu before matu. A win
		// code's index is 10 + 2 × (stages before it) + 0 for hotu or 1 for matu, where level 1
		// has 12 stages and levels 2 and 3 have 10. For win_2_03_matu that is 10 + 2 × (12 + 2) +
		// 1 = 39.
		peVo = new PointEventVO();
		// The note writes the stage as 1-1, without padding, while the code uses 1_01. Both are
		// set by hand in each block, so renaming a stage means editing both.
		peVo.setEventNote("霍圖1-1過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		// Win events set max point equal to point and min point to 0. For one suffix the points
		// total 2 × 500 + 10 × 150 = 2,500 for level 1, 10 × 250 = 2,500 for level 2 and 10 × 300
		// = 3,000 for level 3, which makes 8,000.
		peVo.setMaxPoint(500L);
		peVo.setMinPoint(0L);
		peVo.setPoint(500L);
		peVo.setPointEventCode("win_1_01_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGK2iWww");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[10] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-1過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(500L);
		peVo.setMinPoint(0L);
		peVo.setPoint(500L);
		peVo.setPointEventCode("win_1_01_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGMO8XAw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[11] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-2過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(500L);
		peVo.setMinPoint(0L);
		peVo.setPoint(500L);
		peVo.setPointEventCode("win_1_02_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPy5RQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[12] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-2過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(500L);
		peVo.setMinPoint(0L);
		peVo.setPoint(500L);
		peVo.setPointEventCode("win_1_02_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGK6iWww");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[13] = peVo;

		// From stage 1-3 on, level 1 events drop from 500 to 150 points, so only the first two
		// stages of level 1 give 500.
		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-3過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_03_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOHvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[14] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-3過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_03_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGILFWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[15] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-4過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_04_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOLvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[16] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-4過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_04_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGIOuWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[17] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-5過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_05_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOPvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[18] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-5過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_05_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGO6lWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[19] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-6過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_06_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOTvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[20] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-6過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_06_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGMS8XAw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[21] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-7過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_07_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOXvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[22] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-7過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_07_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGK-iWww");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[23] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-8過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_08_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGObvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[24] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-8過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_08_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGNa1Wgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[25] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-9過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_09_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOfvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[26] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-9過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_09_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGISuWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[27] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-10過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_10_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOjvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[28] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-10過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_10_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGMW8XAw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[29] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-11過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_11_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOnvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[30] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-11過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_11_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGJK1XAw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[31] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖1-12過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_12_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOrvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[32] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖1-12過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(150L);
		peVo.setMinPoint(0L);
		peVo.setPoint(150L);
		peVo.setPointEventCode("win_1_12_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGIPFWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[33] = peVo;

		// Level 2 events fill indexes 34 to 53 and each gives 250 points.
		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-1過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_01_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOvvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[34] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-1過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_01_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGIWuWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[35] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-2過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_02_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGOzvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[36] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-2過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_02_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGKnsWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[37] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-3過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_03_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGO3vRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[38] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-3過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_03_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGNe1Wgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[39] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-4過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_04_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGO7vRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[40] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-4過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_04_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGJO1XAw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[41] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-5過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_05_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGO_vRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[42] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-5過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_05_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGITFWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[43] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-6過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_06_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPDvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[44] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-6過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_06_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGO-lWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[45] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-7過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_07_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPHvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[46] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-7過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_07_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGKrsWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[47] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-8過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_08_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPLvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[48] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-8過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_08_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGMa8XAw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[49] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-9過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_09_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPPvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[50] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-9過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_09_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGLCiWww");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[51] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖2-10過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_10_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPTvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[52] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖2-10過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(250L);
		peVo.setMinPoint(0L);
		peVo.setPoint(250L);
		peVo.setPointEventCode("win_2_10_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGNi1Wgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[53] = peVo;

		// Level 3 events fill indexes 54 to 73 and each gives 300 points.
		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-1過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_01_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPXvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[54] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-1過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_01_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGJS1XAw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[55] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-2過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_02_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPbvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[56] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-2過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_02_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGIauWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[57] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-3過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_03_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPfvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[58] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-3過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_03_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGIXFWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[59] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-4過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_04_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPjvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[60] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-4過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_04_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGIbFWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[61] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-5過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_05_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPnvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[62] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-5過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_05_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGNm1Wgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[63] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-6過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_06_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPrvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[64] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-6過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_06_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGIeuWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[65] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-7過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_07_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPvvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[66] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-7過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_07_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGKvsWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[67] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-8過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_08_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGPzvRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[68] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-8過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_08_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGNq1Wgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[69] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-9過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_09_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGP3vRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[70] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-9過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_09_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGIiuWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[71] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("霍圖3-10過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_10_hotu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGP7vRQw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		mPointEventList[72] = peVo;

		peVo = new PointEventVO();
		peVo.setEventNote("瑪圖3-10過關");
		peVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		peVo.setMaxPoint(300L);
		peVo.setMinPoint(0L);
		peVo.setPoint(300L);
		peVo.setPointEventCode("win_3_10_matu");
		peVo.setPointEventKey("agttb2FpY2l0eXNka3IUCxIMUG9pbnRFdmVudFZPGKzsWgw");
		peVo.setPointEventType("00");
		mPointEventMap.put(peVo.getPointEventCode(), peVo);
		// Index 73 is the last slot of the 74-slot point event array. Point event objects are not
		// passed to init, which loads resources for stores, achievements and products.
		mPointEventList[73] = peVo;

		// Achievement blocks set the code, game key, order, point and requireCount, then store the
		// object by its code and by index. Order runs from 1 to 13 and equals the index plus one.
		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("dead_man");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(1L);
		aVo.setPoint(0L);
		// dead_man gives point 0 yet needs a count of 50, the highest requireCount here.
		aVo.setRequireCount(50L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[0] = aVo;

		// login and first_clear have requireCount 0 and the largest points, 1000 and 600.
		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("login");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(2L);
		aVo.setPoint(1000L);
		aVo.setRequireCount(0L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[1] = aVo;

		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("first_clear");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(3L);
		aVo.setPoint(600L);
		aVo.setRequireCount(0L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[2] = aVo;

		// The two get_item and two make_item achievements each give 200 points. The get pair needs
		// a count of 40 and the make pair a count of 30.
		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("get_item_success");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(4L);
		aVo.setPoint(200L);
		aVo.setRequireCount(40L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[3] = aVo;

		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("get_item_failed");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(5L);
		aVo.setPoint(200L);
		aVo.setRequireCount(40L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[4] = aVo;

		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("make_item_success");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(6L);
		aVo.setPoint(200L);
		aVo.setRequireCount(30L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[5] = aVo;

		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("make_item_failed");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(7L);
		aVo.setPoint(200L);
		aVo.setRequireCount(30L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[6] = aVo;

		// The six level pass achievements give 100 points each. requireCount is 12 for level 1 and
		// 10 for levels 2 and 3, which equals the number of level_ props and win events of that
		// level for one suffix.
		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("level1_pass_hotu");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(8L);
		aVo.setPoint(100L);
		aVo.setRequireCount(12L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[7] = aVo;

		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("level2_pass_hotu");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(9L);
		aVo.setPoint(100L);
		aVo.setRequireCount(10L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[8] = aVo;

		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("level3_pass_hotu");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(10L);
		aVo.setPoint(100L);
		aVo.setRequireCount(10L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[9] = aVo;

		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("level1_pass_matu");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(11L);
		aVo.setPoint(100L);
		aVo.setRequireCount(12L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[10] = aVo;

		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("level2_pass_matu");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(12L);
		aVo.setPoint(100L);
		aVo.setRequireCount(10L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		mAchievementList[11] = aVo;

		aVo = new ExtAchievementVO();
		aVo.setAchievementCode("level3_pass_matu");
		aVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		aVo.setOrder(13L);
		aVo.setPoint(100L);
		aVo.setRequireCount(10L);
		mAchievementMap.put(aVo.getAchievementCode(), aVo);
		// Index 12 fills the 13-slot achievement array.
		mAchievementList[12] = aVo;

		// Game prop blocks set only a game key, a prop key and a prop name, and are stored by
		// name. The 112 blocks follow the sorted order of ALL_GAME_PROP_NAMES, with equip_ names
		// at indexes 0 to 22.
		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		// Prop keys differ from prop to prop and are not built from the name. The maps are keyed
		// by name, so a prop key is carried only on its object.
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjZs1UM");
		gpVo.setPropName("equip_bone");
		// A repeated name would leave the map with fewer than 112 entries while the array still
		// held both objects.
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[0] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjIulUM");
		gpVo.setPropName("equip_bone_ax");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[1] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjYs1UM");
		gpVo.setPropName("equip_bone_bow");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[2] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxj0q1UM");
		gpVo.setPropName("equip_grass_wreath");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[3] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjo9VQM");
		gpVo.setPropName("equip_greenonion");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[4] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiDhVUM");
		gpVo.setPropName("equip_maul");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[5] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjr9VQM");
		gpVo.setPropName("equip_quatrefoil");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[6] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjZjFUM");
		gpVo.setPropName("equip_rose_wreath");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[7] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjSlFUM");
		gpVo.setPropName("equip_rubber_band");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[8] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiFhVUM");
		gpVo.setPropName("equip_seashell");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[9] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjp7VQM");
		gpVo.setPropName("equip_seashell_ax");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[10] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjRlFUM");
		gpVo.setPropName("equip_seashell_bow");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[11] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiEhVUM");
		gpVo.setPropName("equip_slingshot");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[12] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjQlFUM");
		gpVo.setPropName("equip_sseashell_ax");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[13] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjp9VQM");
		gpVo.setPropName("equip_sseashell_bow");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[14] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjWjFUM");
		gpVo.setPropName("equip_sstone_ax");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[15] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjq9VQM");
		gpVo.setPropName("equip_steeth_bow");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[16] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjzq1UM");
		gpVo.setPropName("equip_stick");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[17] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjXs1UM");
		gpVo.setPropName("equip_stone_ax");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[18] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjq7VQM");
		gpVo.setPropName("equip_swooden_bow");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[19] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjYjFUM");
		gpVo.setPropName("equip_teeth_bow");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[20] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjn9VQM");
		gpVo.setPropName("equip_wand");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[21] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjXjFUM");
		gpVo.setPropName("equip_wooden_bow");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[22] = gpVo;

		// item_ props take indexes 23 to 38, from item_arrow to item_weeds.
		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjbtFUM");
		gpVo.setPropName("item_arrow");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[23] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiIrVUM");
		gpVo.setPropName("item_bone");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[24] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjVlVUM");
		gpVo.setPropName("item_bow_lib");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[25] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiJrVUM");
		gpVo.setPropName("item_floodwood");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[26] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiBhlUM");
		gpVo.setPropName("item_grind_stone");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[27] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjatFUM");
		gpVo.setPropName("item_pearl_seashell");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[28] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjpjVUM");
		gpVo.setPropName("item_rose_leaf");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[29] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiAhlUM");
		gpVo.setPropName("item_seashell");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[30] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjTu1UM");
		gpVo.setPropName("item_slave_teeth");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[31] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjWlVUM");
		gpVo.setPropName("item_stone");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[32] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjx7lQM");
		gpVo.setPropName("item_stoneax_lib");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[33] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxja9lQM");
		gpVo.setPropName("item_teeth");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[34] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjUu1UM");
		gpVo.setPropName("item_treasure_map");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[35] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjb9lQM");
		gpVo.setPropName("item_volcanic_rocks");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[36] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjSu1UM");
		gpVo.setPropName("item_wand");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[37] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjy7lQM");
		gpVo.setPropName("item_weeds");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[38] = gpVo;

		// Level props take indexes 39 to 102 in the same level, stage and suffix order as the win
		// events, so a level prop's index is its win event's index plus 29. For example,
		// level_2_03_matu is at 68 and win_2_03_matu is at 39.
		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxig9lYM");
		gpVo.setPropName("level_1_01_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[39] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxin9lYM");
		gpVo.setPropName("level_1_01_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[40] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxih9lYM");
		gpVo.setPropName("level_1_02_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[41] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiU_lYM");
		gpVo.setPropName("level_1_02_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[42] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiFrVcM");
		gpVo.setPropName("level_1_03_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[43] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiQmVgM");
		gpVo.setPropName("level_1_03_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[44] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxj9hVcM");
		gpVo.setPropName("level_1_04_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[45] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiJrVcM");
		gpVo.setPropName("level_1_04_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[46] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjnjVcM");
		gpVo.setPropName("level_1_05_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[47] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiBhlcM");
		gpVo.setPropName("level_1_05_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[48] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxii9lYM");
		gpVo.setPropName("level_1_06_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[49] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxisnVcM");
		gpVo.setPropName("level_1_06_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[50] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiLmVgM");
		gpVo.setPropName("level_1_07_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[51] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjsjVcM");
		gpVo.setPropName("level_1_07_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[52] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxj-hVcM");
		gpVo.setPropName("level_1_08_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[53] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxio9lYM");
		gpVo.setPropName("level_1_08_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[54] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjojVcM");
		gpVo.setPropName("level_1_09_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[55] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiRmVgM");
		gpVo.setPropName("level_1_09_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[56] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxij9lYM");
		gpVo.setPropName("level_1_10_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[57] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiKrVcM");
		gpVo.setPropName("level_1_10_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[58] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiGrVcM");
		gpVo.setPropName("level_1_11_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[59] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxitnVcM");
		gpVo.setPropName("level_1_11_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[60] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjclVcM");
		gpVo.setPropName("level_1_12_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[61] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjflVcM");
		gpVo.setPropName("level_1_12_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[62] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiT_lYM");
		gpVo.setPropName("level_2_01_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[63] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjtjVcM");
		gpVo.setPropName("level_2_01_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[64] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiMmVgM");
		gpVo.setPropName("level_2_02_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[65] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxip9lYM");
		gpVo.setPropName("level_2_02_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[66] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxj_hVcM");
		gpVo.setPropName("level_2_03_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[67] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiV_lYM");
		gpVo.setPropName("level_2_03_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[68] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjpjVcM");
		gpVo.setPropName("level_2_04_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[69] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiSmVgM");
		gpVo.setPropName("level_2_04_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[70] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiAhlcM");
		gpVo.setPropName("level_2_05_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[71] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiLrVcM");
		gpVo.setPropName("level_2_05_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[72] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxipnVcM");
		gpVo.setPropName("level_2_06_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[73] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjglVcM");
		gpVo.setPropName("level_2_06_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[74] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxik9lYM");
		gpVo.setPropName("level_2_07_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[75] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiq9lYM");
		gpVo.setPropName("level_2_07_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[76] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiNmVgM");
		gpVo.setPropName("level_2_08_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[77] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiChlcM");
		gpVo.setPropName("level_2_08_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[78] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiqnVcM");
		gpVo.setPropName("level_2_09_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[79] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiunVcM");
		gpVo.setPropName("level_2_09_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[80] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxil9lYM");
		gpVo.setPropName("level_2_10_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[81] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjhlVcM");
		gpVo.setPropName("level_2_10_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[82] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiOmVgM");
		gpVo.setPropName("level_3_01_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[83] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjujVcM");
		gpVo.setPropName("level_3_01_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[84] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiHrVcM");
		gpVo.setPropName("level_3_02_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[85] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxir9lYM");
		gpVo.setPropName("level_3_02_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[86] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxirnVcM");
		gpVo.setPropName("level_3_03_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[87] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiMrVcM");
		gpVo.setPropName("level_3_03_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[88] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjdlVcM");
		gpVo.setPropName("level_3_04_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[89] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiDhlcM");
		gpVo.setPropName("level_3_04_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[90] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiPmVgM");
		gpVo.setPropName("level_3_05_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[91] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxivnVcM");
		gpVo.setPropName("level_3_05_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[92] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjelVcM");
		gpVo.setPropName("level_3_06_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[93] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjilVcM");
		gpVo.setPropName("level_3_06_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[94] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjqjVcM");
		gpVo.setPropName("level_3_07_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[95] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjvjVcM");
		gpVo.setPropName("level_3_07_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[96] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxim9lYM");
		gpVo.setPropName("level_3_08_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[97] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiW_lYM");
		gpVo.setPropName("level_3_08_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[98] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiIrVcM");
		gpVo.setPropName("level_3_09_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[99] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiTmVgM");
		gpVo.setPropName("level_3_09_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[100] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjrjVcM");
		gpVo.setPropName("level_3_10_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[101] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiNrVcM");
		gpVo.setPropName("level_3_10_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[102] = gpVo;

		// The nine remaining props, from necklace_num_hotu to weapon_distant_num, take indexes 103
		// to 111.
		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiGhVUM");
		gpVo.setPropName("necklace_num_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[103] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiNlVcM");
		gpVo.setPropName("necklace_num_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[104] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiYtlUM");
		gpVo.setPropName("player_num");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[105] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiOtFoM");
		gpVo.setPropName("stage_num_hotu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[106] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxiPtFoM");
		gpVo.setPropName("stage_num_matu");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[107] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxj95F4M");
		gpVo.setPropName("system_equip_first");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[108] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjg7F4M");
		gpVo.setPropName("system_item_first");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[109] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxj1q1UM");
		gpVo.setPropName("weapon_close_num");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		mGamePropList[110] = gpVo;

		gpVo = new GamePropVO();
		gpVo.setGameKey("agttb2FpY2l0eXNka3IOCxIGR2FtZVZPGLudRgw");
		gpVo.setGamePropKey("agttb2FpY2l0eXNka3ISCxIKR2FtZVByb3BWTxjGh1UM");
		gpVo.setPropName("weapon_distant_num");
		mGamePropMap.put(gpVo.getPropName(), gpVo);
		// Index 111 fills the last of the 112 prop slots. No custom prop is built, so the custom
		// prop map and array stay empty.
		mGamePropList[111] = gpVo;
	}

	/**
	 * Loads resources for the stores, achievements and products. Once a call has finished all
	 * three loops, later calls do nothing whatever Context they pass. Point events and game props
	 * are not handed the Context here.
	 */
	@Override
	public void init(final Context context) {
		// If any fillResource call throws, the flag is not set, so the next call starts again from
		// the first store and repeats the fills that already ran.
		if (!mIsInit) {
			// 初始化所有商店的资源
			for (final ExtStoreVO sVo : mStoreList) {
				// Stores go first, then achievements, then products, so a failing store stops the
				// run before any achievement is reached.
				sVo.fillResource(context);
			}
			
			// 初始化所有成就的资源
			for (final ExtAchievementVO aVo : mAchievementList) {
				// All 13 achievements receive the same Context in array order.
				aVo.fillResource(context);
			}
			
			// 初始化所有产品的资源
			for (final ExtProductVO pVo : mProductList) {
				// The nine products are filled from mProductList, which holds the same objects
				// that were added to the store.
				pVo.fillResource(context);
			}
			
			// Set only after all three loops complete, so a run that stopped partway is not
			// treated as done.
			mIsInit = true;
		}
	}
	
	/**
	 * 获取当前类的单例
	 */
	public static MoaiCitySdkHelperIntf getInstance() {
		// Returns the object built during class initialisation, typed as the interface. The
		// instance has no fields of its own, so all its methods read the static tables.
		return SELF;
	}
	
	@Override
	public String[] getAllStoreCodes() {
		// Returns the static array itself, not a copy, so a caller that writes into it changes
		// what every later caller sees.
		return ALL_STORE_CODES;
	}

	@Override
	public ExtStoreVO[] getAllStores() {
		// Returns the same array reference on every call, holding the one store; its entry is the
		// object that init fills.
		return mStoreList;
	}

	@Override
	public ExtStoreVO getStore(final String storeCode) {
		// Exact, case-sensitive HashMap lookup. An unknown code, or null, gives null because no
		// null key was ever stored.
		return mStoreMap.get(storeCode);
	}

	@Override
	public String[] getAllProductCodes() {
		// Same nine codes in the same order as getAllProducts, so index i names the object at
		// index i.
		return ALL_PRODUCT_CODES;
	}
	
	@Override
	public ExtProductVO[] getAllProducts() {
		// The nine product objects, in order values 1 to 9 at indexes 0 to 8.
		return mProductList;
	}
	
	@Override
	public ExtProductVO getProduct(final String productCode) {
		// Looks up product codes such as "weeds", not item_ prop names, so
		// getProduct("item_weeds") returns null.
		return mProductMap.get(productCode);
	}

	@Override
	public String[] getAllPointEventCodes() {
		// 74 codes whose index i names getAllPointEvents()[i].
		return ALL_POINT_EVENT_CODES;
	}
	
	@Override
	public PointEventVO[] getAllPointEvents() {
		// Holds the 74 event objects in the same order as their codes, login first.
		return mPointEventList;
	}
	
	@Override
	public PointEventVO getPointEvent(final String pointEventCode) {
		// getPointEvent("login") returns the point event, not the achievement that shares the
		// code.
		return mPointEventMap.get(pointEventCode);
	}

	@Override
	public String[] getAllAchievementCodes() {
		// Thirteen codes in block order, not sorted, matching getAllAchievements index for index.
		return ALL_ACHIEVEMENT_CODES;
	}

	@Override
	public ExtAchievementVO[] getAllAchievements() {
		// The same thirteen objects that init gives resources to.
		return mAchievementList;
	}

	@Override
	public ExtAchievementVO getAchievement(final String achievementCode) {
		// A lookup by a point event code other than login returns null, because the two kinds
		// share no other code.
		return mAchievementMap.get(achievementCode);
	}

	@Override
	public String[] getAllGamePropNames() {
		// 112 names sorted alphabetically, matching getAllGameProps index for index.
		return ALL_GAME_PROP_NAMES;
	}

	@Override
	public GamePropVO[] getAllGameProps() {
		// Prop objects whose only fields set in the constructor are the game key, the prop key and
		// the name.
		return mGamePropList;
	}

	@Override
	public GamePropVO getGameProp(final String propName) {
		// Keyed by prop name, so passing a prop key string returns null.
		return mGamePropMap.get(propName);
	}

	@Override
	public String[] getAllCustomPropNames() {
		// An empty array, never null, since ALL_CUSTOM_PROP_NAMES is declared with no elements.
		return ALL_CUSTOM_PROP_NAMES;
	}

	@Override
	public CustomPropVO[] getAllCustomPropVOs() {
		// A zero-length array, so loops over the result run no iterations.
		return mCustomPropList;
	}

	@Override
	public CustomPropVO getCustomPropVO(final String propName) {
		// The custom prop map is never filled, so every name, including null, returns null.
		return mCustomPropMap.get(propName);
	}
}
