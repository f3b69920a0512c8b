package com.selrelin.rongorongo;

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
 * Holds every store, product, point event, achievement and prop code as constant lists, with a
 * lookup map and a fixed-size array for each kind. The list lengths decide the sizes declared
 * below.
 */
public class MoaiCitySdkHelper implements MoaiCitySdkHelperIntf {

	/*
	 * Code constants
	 */
	public static final String STORE_CODE_TREASURE_CHEST = "treasure_chest";
	
	/**
	 * These nine product codes all belong to the treasure chest store, and each is listed in both
	 * product code arrays.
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
	 * Point event codes follow win_<level>_<stage>_<hotu|matu>. The declarations are unordered,
	 * while ALL_POINT_EVENT_CODES lists them sorted. A new code needs both a constant here and an
	 * entry in that list.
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
	 * This opaque key belongs to STORE_CODE_TREASURE_CHEST and must stay byte-for-byte as written.
	 */
	private static final String STORE_TREASURE_CHEST_KEY = "agttb2FpY2l0eXNka3IPCxIHU3RvcmVWTxjSu0YM";
	/**
	 * Starts false each time the class is loaded.
	 */
	private static boolean mIsInit = false;
	/**
	 * The only store. Its order and length must match mStoreList, which has one slot.
	 */
	public static final String[] ALL_STORE_CODES = {STORE_CODE_TREASURE_CHEST};

	/**
	 * The treasure chest is the only store, so this list holds exactly the same nine codes as
	 * ALL_PRODUCT_CODES. Adding a product to one list without the other makes them disagree.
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
	 * Nine entries, matching the capacity of mProductMap and the length of mProductList.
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
	 * 74 codes in total: login, 9 more_game entries, then win codes for level 1 stages 01 to 12
	 * and levels 2 and 3 stages 01 to 10, each in a hotu and a matu form (24 + 20 + 20 = 64). The
	 * first three win codes are literals and the rest use the constants above. Either way the
	 * string value is what counts.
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
	 * 13 entries, matching mAchievementMap and mAchievementList. Login also appears among the
	 * point event codes as a separate kind of entry.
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
	 * Empty on purpose in the sense that the matching map has capacity 0 and the array has length
	 * 0. Code iterating these sees no elements rather than null.
	 */
	public static final String[] ALL_CUSTOM_PROP_NAMES = {};

	/**
	 * 112 names: 23 equip, 16 item, 64 level and 9 counters or flags. The level names mirror the
	 * stage layout of the win point event codes.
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
	 * A HashMap capacity is only an initial hint, not a limit. It is rounded up to a power of two,
	 * and the map grows once it holds more than three quarters of that. For example, 9 becomes 16
	 * buckets, which resize after 12 entries.
	 */
	private static final Map<String, ExtProductVO> mProductMap = new HashMap<String, ExtProductVO>(9);
	/**
	 * 74 rounds up to 128 buckets with a threshold of 96, so all 74 point events fit without a
	 * resize.
	 */
	private static final Map<String, PointEventVO> mPointEventMap = new HashMap<String, PointEventVO>(74);
	/**
	 * 13 rounds up to 16 buckets with a threshold of 12, so the thirteenth achievement triggers
	 * one resize.
	 */
	private static final Map<String, ExtAchievementVO> mAchievementMap = new HashMap<String, ExtAchievementVO>(13);
	private static final Map<String, CustomPropVO> mCustomPropMap = new HashMap<String, CustomPropVO>(0);
	/**
	 * 112 rounds up to 128 buckets with a threshold of 96, so filling this map with all 112 game
	 * props causes one resize.
	 */
	private static final Map<String, GamePropVO> mGamePropMap = new HashMap<String, GamePropVO>(112);

	/**
	 * Each array's length equals the count of its matching code list: 1 store, 9 products, 74
	 * point events, 13 achievements, 0 custom props and 112 game props. A code added to a list
	 * without growing its array here will not fit.
	 */
	private static final ExtStoreVO[] mStoreList= new ExtStoreVO[1];
	private static final ExtProductVO[] mProductList= new ExtProductVO[9];
	private static final PointEventVO[] mPointEventList= new PointEventVO[74];
	private static final ExtAchievementVO[] mAchievementList= new ExtAchievementVO[13];
	private static final CustomPropVO[] mCustomPropList= new CustomPropVO[0];
	private static final GamePropVO[] mGamePropList= new GamePropVO[112];

	/**
	 * Static fields are set in textual order, so SELF is built only after every map and array
	 * above exists. Moving this line higher would leave those fields null while the constructor
	 * runs.
	 */
	private static final MoaiCitySdkHelper SELF = new MoaiCitySdkHelper();

}
