package com.selrelin.rongorongo;
import com.selrelin.moaicitysdk.MoaiCitySdkHelperIntf;

/**
 * String keys for the MoaiCity service, grouped by prefix: POINT_EVENT_CODE_, ACHIEVEMENT_CODE_
 * and GAME_PROP_NAME_. Each value is the constant's name with its prefix dropped and lowercased.
 * For example, GAME_PROP_NAME_ITEM_ARROW is "item_arrow". Keep that rule when adding a key so its
 * value can be read off its name. These are compile-time constants, so Java copies the values into
 * every class that reads them. After changing a value, rebuild those classes as well, or they keep
 * the old string.
 */
public class MoaiCitySdkHelper implements MoaiCitySdkHelperIntf{
	
	/**
	 * Each "more game" code is "more_game_com_selrelin_" followed by a lowercase suffix. The suffix
	 * is the end of the constant name, lowercased.
	 */
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_ACTION9 = "more_game_com_selrelin_action9";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_HEADER = "more_game_com_selrelin_header";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_JUJUFLY = "more_game_com_selrelin_jujufly";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAIJUMP = "more_game_com_selrelin_moaijump";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAISLOTS = "more_game_com_selrelin_moaislots";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_MOAITOTEM = "more_game_com_selrelin_moaitotem";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_RARAKU = "more_game_com_selrelin_raraku";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_SWEETYHEAVEN = "more_game_com_selrelin_sweetyheaven";
	public static final String POINT_EVENT_CODE_MORE_GAME_COM_SELRELIN_WARBOT = "more_game_com_selrelin_warbot";
	/**
	 * Win codes use the same world_level numbering as the level props. For example, win_1_01_hotu
	 * and level_1_01_hotu share the 1_01_hotu suffix.
	 */
	public static final String POINT_EVENT_CODE_WIN_1_01_HOTU = "win_1_01_hotu";
	public static final String POINT_EVENT_CODE_WIN_1_01_MATU = "win_1_01_matu";
	public static final String POINT_EVENT_CODE_WIN_1_02_HOTU = "win_1_02_hotu";
	/**
	 * Pass achievements come one per world 1 to 3, each with a _hotu and a _matu variant, for six
	 * in all. They are scattered through the list rather than kept together.
	 */
	public static final String ACHIEVEMENT_CODE_LEVEL2_PASS_HOTU = "level2_pass_hotu";
	/**
	 * This has the same value, "login", as ACHIEVEMENT_CODE_LOGIN. The two constants are separate,
	 * so editing one leaves the other unchanged. Code that compares a key against "login" cannot
	 * tell from the string alone which group it came from.
	 */
	public static final String POINT_EVENT_CODE_LOGIN = "login";
	public static final String GAME_PROP_NAME_EQUIP_WAND = "equip_wand";
	public static final String GAME_PROP_NAME_ITEM_TREASURE_MAP = "item_treasure_map";
	public static final String GAME_PROP_NAME_LEVEL_1_08_MATU = "level_1_08_matu";
	public static final String GAME_PROP_NAME_EQUIP_TEETH_BOW = "equip_teeth_bow";
	public static final String GAME_PROP_NAME_ITEM_ARROW = "item_arrow";
	public static final String GAME_PROP_NAME_LEVEL_1_08_HOTU = "level_1_08_hotu";
	public static final String GAME_PROP_NAME_EQUIP_SLINGSHOT = "equip_slingshot";
	/**
	 * Some keys differ by a single letter and are still distinct keys. Examples are equip_stone_ax
	 * and equip_sstone_ax, equip_seashell_ax and equip_sseashell_ax, equip_teeth_bow and
	 * equip_steeth_bow, and equip_wooden_bow and equip_swooden_bow. Pick the constant by its full
	 * name, not by a close match.
	 */
	public static final String GAME_PROP_NAME_EQUIP_SSTONE_AX = "equip_sstone_ax";
	public static final String GAME_PROP_NAME_SYSTEM_ITEM_FIRST = "system_item_first";
	public static final String ACHIEVEMENT_CODE_DEAD_MAN = "dead_man";
	public static final String GAME_PROP_NAME_ITEM_SLAVE_TEETH = "item_slave_teeth";
	
	public static final String GAME_PROP_NAME_NECKLACE_NUM_MATU = "necklace_num_matu";
	public static final String GAME_PROP_NAME_ITEM_WEEDS = "item_weeds";
	public static final String GAME_PROP_NAME_EQUIP_WOODEN_BOW = "equip_wooden_bow";
	public static final String ACHIEVEMENT_CODE_FIRST_CLEAR = "first_clear";
	public static final String GAME_PROP_NAME_EQUIP_SEASHELL_AX = "equip_seashell_ax";
	public static final String GAME_PROP_NAME_EQUIP_GRASS_WREATH = "equip_grass_wreath";
	public static final String GAME_PROP_NAME_ITEM_SEASHELL = "item_seashell";
	public static final String GAME_PROP_NAME_LEVEL_1_07_MATU = "level_1_07_matu";
	public static final String GAME_PROP_NAME_EQUIP_STONE_AX = "equip_stone_ax";
	public static final String GAME_PROP_NAME_EQUIP_BONE_AX = "equip_bone_ax";
	public static final String ACHIEVEMENT_CODE_MAKE_ITEM_FAILED = "make_item_failed";
	
	public static final String GAME_PROP_NAME_EQUIP_SEASHELL_BOW = "equip_seashell_bow";
	public static final String GAME_PROP_NAME_ITEM_TEETH = "item_teeth";
	public static final String GAME_PROP_NAME_EQUIP_BONE_BOW = "equip_bone_bow";
	public static final String GAME_PROP_NAME_EQUIP_ROSE_WREATH = "equip_rose_wreath";
	public static final String GAME_PROP_NAME_ITEM_BONE = "item_bone";
	public static final String GAME_PROP_NAME_EQUIP_STEETH_BOW = "equip_steeth_bow";
	public static final String GAME_PROP_NAME_LEVEL_1_07_HOTU = "level_1_07_hotu";
	public static final String GAME_PROP_NAME_SYSTEM_EQUIP_FIRST = "system_equip_first";
	public static final String GAME_PROP_NAME_ITEM_STONEAX_LIB = "item_stoneax_lib";
	public static final String GAME_PROP_NAME_ITEM_STONE = "item_stone";
	public static final String GAME_PROP_NAME_EQUIP_MAUL = "equip_maul";
	public static final String GAME_PROP_NAME_EQUIP_SSEASHELL_AX = "equip_sseashell_ax";
	public static final String ACHIEVEMENT_CODE_LEVEL2_PASS_MATU = "level2_pass_matu";
	public static final String ACHIEVEMENT_CODE_LEVEL1_PASS_HOTU = "level1_pass_hotu";
	public static final String GAME_PROP_NAME_ITEM_BOW_LIB = "item_bow_lib";
	public static final String ACHIEVEMENT_CODE_GET_ITEM_FAILED = "get_item_failed";
	public static final String GAME_PROP_NAME_ITEM_WAND = "item_wand";
	public static final String ACHIEVEMENT_CODE_LEVEL3_PASS_HOTU = "level3_pass_hotu";
	
	public static final String GAME_PROP_NAME_ITEM_PEARL_SEASHELL = "item_pearl_seashell";
	public static final String GAME_PROP_NAME_EQUIP_SWOODEN_BOW = "equip_swooden_bow";
	public static final String GAME_PROP_NAME_ITEM_FLOODWOOD = "item_floodwood";
	public static final String GAME_PROP_NAME_WEAPON_DISTANT_NUM = "weapon_distant_num";
	public static final String ACHIEVEMENT_CODE_LEVEL1_PASS_MATU = "level1_pass_matu";
	public static final String GAME_PROP_NAME_ITEM_ROSE_LEAF = "item_rose_leaf";
	public static final String ACHIEVEMENT_CODE_LEVEL3_PASS_MATU = "level3_pass_matu";
	public static final String GAME_PROP_NAME_EQUIP_QUATREFOIL = "equip_quatrefoil";
	public static final String GAME_PROP_NAME_EQUIP_SEASHELL = "equip_seashell";
	
        
        // Game key for the MoaiCity service.
	private static final String GAME_KEY = "YOUR_GAME_KEY";
	public static final String ACHIEVEMENT_CODE_GET_ITEM_SUCCESS = "get_item_success";
	public static final String GAME_PROP_NAME_EQUIP_STICK = "equip_stick";
	public static final String ACHIEVEMENT_CODE_MAKE_ITEM_SUCCESS = "make_item_success";
	public static final String GAME_PROP_NAME_WEAPON_CLOSE_NUM = "weapon_close_num";
	public static final String ACHIEVEMENT_CODE_LOGIN = "login";
	public static final String GAME_PROP_NAME_NECKLACE_NUM_HOTU = "necklace_num_hotu";
	
	public static final String GAME_PROP_NAME_EQUIP_BONE = "equip_bone";
	public static final String GAME_PROP_NAME_EQUIP_GREENONION = "equip_greenonion";
	public static final String GAME_PROP_NAME_EQUIP_RUBBER_BAND = "equip_rubber_band";
	public static final String GAME_PROP_NAME_EQUIP_SSEASHELL_BOW = "equip_sseashell_bow";
	public static final String GAME_PROP_NAME_ITEM_GRIND_STONE = "item_grind_stone";
	public static final String GAME_PROP_NAME_ITEM_VOLCANIC_ROCKS = "item_volcanic_rocks";
	/**
	 * Level props cover 1_01 to 1_12, 2_01 to 2_10 and 3_01 to 3_10, each with a _hotu and a _matu
	 * key. That gives 12×2 + 10×2 + 10×2 = 64 keys. The 1_07 and 1_08 pairs are declared further
	 * up, outside this run, so count them too when checking that a level has both keys.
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
	 * The count-style props include player_num and stage_num_hotu/_matu here, and
	 * necklace_num_hotu/_matu, weapon_close_num and weapon_distant_num declared earlier.
	 */
	public static final String GAME_PROP_NAME_PLAYER_NUM = "player_num";
	public static final String GAME_PROP_NAME_STAGE_NUM_HOTU = "stage_num_hotu";
	public static final String GAME_PROP_NAME_STAGE_NUM_MATU = "stage_num_matu";
}
