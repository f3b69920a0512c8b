/*
 * Defines the game's fifteen items, groups them into treasure-chest, store and full-inventory
 * lists, and maps crafting recipes to the equipment they produce. Callers run init once with a
 * context and a player code. It first gives each Item its name and description strings and a
 * texture key, then rebuilds ITEM_LIST so that only the recipes for that player code resolve. The
 * recipe arrays are both rows in the per-player make lists and keys in ITEM_LIST, so the two stay
 * linked by object identity. Two debug-only helpers set every inventory count to the maximum or to
 * zero through the SDK's game-prop store.
 */
package com.selrelin.rongorongo.setting;

import android.content.Context;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.rongorongo.R;
import com.selrelin.rongorongo.large.ItemImgView;
import com.selrelin.rongorongo.setting.item.Item;
import com.selrelin.rongorongo.setting.item.equip.Equip;
import com.selrelin.rongorongo.texturepool.PlayTexturePool;

import java.util.HashMap;

public class ItemSetting{
    private static final String TAG = ItemSetting.class.getSimpleName();
    
    /**
     * Largest count an item holds; itemFill writes it as the string "99".
     */
    public static final int ITEM_MAX_COUNT = 99;
    /**
     * Smallest count; itemClear writes the matching string ZERO rather than this int.
     */
    public static final int ITEM_MIN_COUNT = 0;
    /**
     * Treasure-chest items pass null as the second constructor argument, while the store items
     * below pass a short key. The same split shows in init, where these get a PlayTexturePool
     * texture and store items get null.
     */
    private static final Item WAND = new Item("item_wand", null, 
            R.drawable.item_wand_o, R.drawable.item_wand_c, false);
    private static final Item TEETH = new Item("item_teeth", null, 
            R.drawable.item_teeth_o, R.drawable.item_teeth_c, false);
    private static final Item BONE = new Item("item_bone", null, 
            R.drawable.item_bone_o, R.drawable.item_bone_c, false);
    private static final Item SEASHELL = new Item("item_seashell", null, 
            R.drawable.item_seashell_o, R.drawable.item_seashell_c, false);
    private static final Item PEARL_SEASHELL = new Item("item_pearl_seashell", null,
            R.drawable.item_pearl_seashell_o, R.drawable.item_pearl_seashell_c, false);
    private static final Item STONEAX_LIB = new Item("item_stoneax_lib", null, 
            R.drawable.item_stonax_lib_o, R.drawable.item_stonax_lib_c, false);
    private static final Item BOW_LIB = new Item("item_bow_lib", null, 
            R.drawable.item_bow_lib_o, R.drawable.item_bow_lib_c, false);

    /**
     * Store items: the second argument is a key string, and init passes no texture for them.
     */
    private static final Item SLAVE_TEETH = new Item("item_slave_teeth", "slave_teeth", 
            R.drawable.item_slave_teeth_o, R.drawable.item_slave_teeth_c, false);
    private static final Item VOLCANIC_ROCKS = new Item("item_volcanic_rocks", "volcanic_rocks",
            R.drawable.item_volcanic_rocks_o, R.drawable.item_volcanic_rocks_c, false);
    private static final Item FLOODWOOD = new Item("item_floodwood", "floodwood", 
            R.drawable.item_floodwood_o, R.drawable.item_floodwood_c, false);
    private static final Item GRIND_STONE = new Item("item_grind_stone", "grind_stone", 
            R.drawable.item_grind_stone_o, R.drawable.item_grind_stone_c, false);
    private static final Item ARROW = new Item("item_arrow", "arrow", 
            R.drawable.item_arrow_o, R.drawable.item_arrow_c, false);
    private static final Item ROSE_LEAF = new Item("item_rose_leaf", "rose_leaf", 
            R.drawable.item_rose_leaf_o, R.drawable.item_rose_leaf_c, false);
    private static final Item WEEDS = new Item("item_weeds", "weeds", 
            R.drawable.item_weeds_o, R.drawable.item_weeds_c, false);
    private static final Item STONE = new Item("item_stone", "stone", 
            R.drawable.item_stone_o, R.drawable.item_stone_c, false);
    
    /**
     * The seven items with a null second argument.
     */
    public static final Item[] TREASURE_CHEST = {
        ItemSetting.WAND,
        ItemSetting.TEETH,
        ItemSetting.BONE,
        ItemSetting.SEASHELL,
        ItemSetting.PEARL_SEASHELL,
        ItemSetting.STONEAX_LIB,
        ItemSetting.BOW_LIB
    };
    
    /**
     * The eight store items; together with TREASURE_CHEST they cover all fifteen entries of ITEMS.
     */
    public static final Item[] STORE_ITEM = {
        ItemSetting.WEEDS,
        ItemSetting.STONE,
        ItemSetting.FLOODWOOD,
        ItemSetting.GRIND_STONE,
        ItemSetting.ARROW,
        ItemSetting.SLAVE_TEETH,
        ItemSetting.VOLCANIC_ROCKS,
        ItemSetting.ROSE_LEAF
    };
    
    /**
     * Full inventory in display order; itemFill and itemClear walk it, and its fifteen entries
     * match the fifteen slots of ITEMS_XLARGE_VIEW in count.
     */
    public static final Item[] ITEMS = {
        ItemSetting.STONEAX_LIB,
        ItemSetting.BOW_LIB,
        ItemSetting.WAND,
        ItemSetting.TEETH,
        ItemSetting.SEASHELL,
        ItemSetting.PEARL_SEASHELL,
        ItemSetting.BONE,
        ItemSetting.SLAVE_TEETH,
        ItemSetting.VOLCANIC_ROCKS,
        ItemSetting.FLOODWOOD,
        ItemSetting.GRIND_STONE,
        ItemSetting.ARROW,
        ItemSetting.ROSE_LEAF,
        ItemSetting.WEEDS,
        ItemSetting.STONE
    };
    
	
    /**
     * ITEM_NUMS[d] is the image for digit d, valid only for d from 0 to 9.
     */
    public static final int[] ITEM_NUMS = {R.drawable.num_0, R.drawable.num_1, R.drawable.num_2, R.drawable.num_3,
                                         R.drawable.num_4, R.drawable.num_5, R.drawable.num_6, R.drawable.num_7,
                                         R.drawable.num_8, R.drawable.num_9};
    
    /**
     * Each recipe array lists input Items, and an Item may repeat, as WAND does three times here.
     * ITEM_STICK and ITEM_WOODEN_BOW hold the same contents but are separate arrays, so they are
     * separate ITEM_LIST keys.
     */
    public static final Item[] ITEM_STICK = {WAND, WAND, WAND};
    public static final Item[] ITEM_MAUL = {TEETH, FLOODWOOD, WAND};
    /**
     * Each S-prefixed recipe here and below swaps the first material for another (STONE to
     * VOLCANIC_ROCKS, SEASHELL to PEARL_SEASHELL, TEETH to SLAVE_TEETH). Where the plain recipe
     * holds STONEAX_LIB or BOW_LIB, the S-prefixed one has an extra WAND in its place.
     */
    public static final Item[] ITEM_STONE_AX = {STONE, WAND, GRIND_STONE, STONEAX_LIB};
    public static final Item[] ITEM_SSTONE_AX = {VOLCANIC_ROCKS, WAND, WAND, GRIND_STONE};
    public static final Item[] ITEM_SEASHELL_AX = {SEASHELL, WAND, GRIND_STONE, STONEAX_LIB};
    public static final Item[] ITEM_SSEASHELL_AX = {PEARL_SEASHELL, WAND, WAND, GRIND_STONE};
    public static final Item[] ITEM_BONE_AX = {BONE, WAND, GRIND_STONE, STONEAX_LIB};
    public static final Item[] ITEM_WOODEN_BOW = {WAND, WAND, WAND};
    public static final Item[] ITEM_SWOODEN_BOW = {FLOODWOOD, WAND, WAND};
    public static final Item[] ITEM_SEASHELL_BOW = {SEASHELL, WAND, ARROW, BOW_LIB};
    public static final Item[] ITEM_SSEASHELL_BOW = {PEARL_SEASHELL, WAND, WAND, ARROW};
    public static final Item[] ITEM_TEETH_BOW = {TEETH, WAND, ARROW, BOW_LIB};
    public static final Item[] ITEM_STEETH_BOW = {SLAVE_TEETH, WAND, WAND, ARROW};
    public static final Item[] ITEM_BONE_BOW = {BONE,  WAND, ARROW, BOW_LIB};
    /**
     * These four neck recipes appear in both make lists, and ITEM_LIST maps them for every player
     * code.
     */
    public static final Item[] ITEM_GRASS_WREATH = {WEEDS, WEEDS, WAND};
    public static final Item[] ITEM_SEASHELL_NECKLACE = {SEASHELL, WEEDS, WAND};
    public static final Item[] ITEM_BONE_NECKLACE = {BONE, WEEDS, WAND};
    public static final Item[] ITEM_ROSE_WREATH = {ROSE_LEAF, WEEDS, WAND};
    
    //菜单制造表(数组里的项目为 左边的Item 与右边的Item (制造出的)装备
    public static final Item[][] ITEM_MAKE_LIST_HOTU = 
                new Item[][]{ITEM_STICK,  //棍棒
                            ITEM_MAUL,//石槌
                            ITEM_STONE_AX,
                            ITEM_SSTONE_AX,
                            ITEM_SEASHELL_AX,
                            ITEM_SSEASHELL_AX,
                            ITEM_BONE_AX,
                            ITEM_GRASS_WREATH,
                            ITEM_SEASHELL_NECKLACE,
                            ITEM_BONE_NECKLACE,
                            ITEM_ROSE_WREATH};
    /**
     * Rows 0 to 6 are bow recipes and rows 7 to 10 are the shared neck recipes. After init with
     * PLAYER_MATU every row is a key in ITEM_LIST, but with PLAYER_HOTU only rows 7 to 10 are. The
     * mirror case holds for ITEM_MAKE_LIST_HOTU.
     */
    public static final Item[][] ITEM_MAKE_LIST_MATU =
                new Item[][]{ITEM_WOODEN_BOW,
                            ITEM_SWOODEN_BOW,
                            ITEM_SEASHELL_BOW,
                            ITEM_SSEASHELL_BOW,
                            ITEM_TEETH_BOW,
                            ITEM_STEETH_BOW,
                            ITEM_BONE_BOW,
                            ITEM_GRASS_WREATH,
                            ITEM_SEASHELL_NECKLACE,
                            ITEM_BONE_NECKLACE,
                            ITEM_ROSE_WREATH};
    /**
     * Fifteen slot views, each built from one image view id and two number view ids.
     */
    public static final ItemImgView[] ITEMS_XLARGE_VIEW = 
        { new ItemImgView(R.id.item_slot_1, R.id.item_slot_1_num1, R.id.item_slot_1_num2),
          new ItemImgView(R.id.item_slot_2, R.id.item_slot_2_num1, R.id.item_slot_2_num2),
          new ItemImgView(R.id.item_slot_3, R.id.item_slot_3_num1, R.id.item_slot_3_num2),
          new ItemImgView(R.id.item_slot_4, R.id.item_slot_4_num1, R.id.item_slot_4_num2),
          new ItemImgView(R.id.item_slot_5, R.id.item_slot_5_num1, R.id.item_slot_5_num2),
          new ItemImgView(R.id.item_slot_6, R.id.item_slot_6_num1, R.id.item_slot_6_num2),
          new ItemImgView(R.id.item_slot_7, R.id.item_slot_7_num1, R.id.item_slot_7_num2),
          new ItemImgView(R.id.item_slot_8, R.id.item_slot_8_num1, R.id.item_slot_8_num2),
          new ItemImgView(R.id.item_slot_9, R.id.item_slot_9_num1, R.id.item_slot_9_num2),
          new ItemImgView(R.id.item_slot_10, R.id.item_slot_10_num1, R.id.item_slot_10_num2),
          new ItemImgView(R.id.item_slot_11, R.id.item_slot_11_num1, R.id.item_slot_11_num2),
          new ItemImgView(R.id.item_slot_12, R.id.item_slot_12_num1, R.id.item_slot_12_num2),
          new ItemImgView(R.id.item_slot_13, R.id.item_slot_13_num1, R.id.item_slot_13_num2),
          new ItemImgView(R.id.item_slot_14, R.id.item_slot_14_num1, R.id.item_slot_14_num2),
          new ItemImgView(R.id.item_slot_15, R.id.item_slot_15_num1, R.id.item_slot_15_num2)
    };
    
    /**
     * String form of zero that itemClear writes.
     */
    private static final String ZERO = "0"; 
    public static final String GET = "1";
    
    /**
     * Maps each recipe to its equipment. Java arrays hash and compare by identity, so a lookup
     * succeeds only with the very array instance stored here, such as a row of a make list, and
     * fails for a new array with equal contents. The map is empty until init runs, and each init
     * rebuilds it as shared static state.
     */
    public static final HashMap<Item[], Equip> ITEM_LIST = new HashMap<Item[], Equip>();
    
    
    /**
     * Rebuilds ITEM_LIST for one player code; clearing first keeps the other player's recipes from
     * surviving a switch. PLAYER_HOTU adds seven close weapons and PLAYER_MATU adds seven distant
     * weapons, and every code adds the four necklaces. So PLAYER_BIRDMAN or an unknown value
     * yields a map of just four entries.
     */
    private static final void initItemList(int playStatus){
        LogUtils.d(TAG, "playStatus = %1$s", playStatus);
        ITEM_LIST.clear();
        if(playStatus == RoleSetting.PLAYER_HOTU){
            ITEM_LIST.put(ITEM_STICK, EquipSetting.CLOSE_WEAPONS[EquipSetting.STICK]);//棍棒
            ITEM_LIST.put(ITEM_MAUL, EquipSetting.CLOSE_WEAPONS[EquipSetting.MAUL]);//石槌
            ITEM_LIST.put(ITEM_STONE_AX, EquipSetting.CLOSE_WEAPONS[EquipSetting.STONE_AX]);//石头斧头
            ITEM_LIST.put(ITEM_SSTONE_AX, EquipSetting.CLOSE_WEAPONS[EquipSetting.SSTONE_AX]);
            ITEM_LIST.put(ITEM_SEASHELL_AX, EquipSetting.CLOSE_WEAPONS[EquipSetting.SEASHELL_AX]);
            ITEM_LIST.put(ITEM_SSEASHELL_AX, EquipSetting.CLOSE_WEAPONS[EquipSetting.SSEASHELL_AX]);
            ITEM_LIST.put(ITEM_BONE_AX, EquipSetting.CLOSE_WEAPONS[EquipSetting.BONE_AX]);
        }
        
        if(playStatus == RoleSetting.PLAYER_MATU){
            ITEM_LIST.put(ITEM_WOODEN_BOW, EquipSetting.DISTANT_WEAPONS[EquipSetting.WOODEN_BOW]);//木弓
            ITEM_LIST.put(ITEM_SWOODEN_BOW, EquipSetting.DISTANT_WEAPONS[EquipSetting.SWOODEN_BOW]);
            ITEM_LIST.put(ITEM_SEASHELL_BOW, EquipSetting.DISTANT_WEAPONS[EquipSetting.SEASHELL_BOW]);
            ITEM_LIST.put(ITEM_SSEASHELL_BOW, EquipSetting.DISTANT_WEAPONS[EquipSetting.SSEASHELL_BOW]);
            ITEM_LIST.put(ITEM_TEETH_BOW, EquipSetting.DISTANT_WEAPONS[EquipSetting.TEETH_BOW]);
            ITEM_LIST.put(ITEM_STEETH_BOW, EquipSetting.DISTANT_WEAPONS[EquipSetting.STEETH_BOW]);
            ITEM_LIST.put(ITEM_BONE_BOW, EquipSetting.DISTANT_WEAPONS[EquipSetting.BONE_BOW]);
        }
        
        ITEM_LIST.put(ITEM_GRASS_WREATH, EquipSetting.NECKLACES[EquipSetting.GRASS_WREATH]);//草环
        ITEM_LIST.put(ITEM_SEASHELL_NECKLACE, EquipSetting.NECKLACES[EquipSetting.SEASHELL_NECKLACE]);
        ITEM_LIST.put(ITEM_BONE_NECKLACE, EquipSetting.NECKLACES[EquipSetting.BONE_NECKLACE]);
        ITEM_LIST.put(ITEM_ROSE_WREATH, EquipSetting.NECKLACES[EquipSetting.ROSE_WREATH]);
    }
    
    //初始化物品设定
    public static void init(final Context context, final int playStatus){
        // Each Item gets its name and description string ids and a texture key from
        // PlayTexturePool; the eight store items below pass null as the texture.
        WAND.init(context, R.string.item_name_wand, R.string.item_desp_wand, PlayTexturePool.ITEM_WAND);//棍棒
        TEETH.init(context, R.string.item_name_teeth, R.string.item_desp_teeth, PlayTexturePool.ITEM_TEETH);//牙齿
        SEASHELL.init(context, R.string.item_name_seashell, R.string.item_desp_seashell, PlayTexturePool.ITEM_SEASHELL);//贝壳
        PEARL_SEASHELL.init(context, R.string.item_name_pearl_seashell, R.string.item_desp_pearl_seashell, PlayTexturePool.ITEM_PEARL_SEASHELL);
        BONE.init(context, R.string.item_name_bone, R.string.item_desp_bone, PlayTexturePool.ITEM_BONE);//骨头
        STONEAX_LIB.init(context, R.string.item_name_stoneax_lib, R.string.item_desp_stoneax_lib, PlayTexturePool.ITEM_STONEAX_LIB); // 石头斧头制作法
        BOW_LIB.init(context, R.string.item_name_bow_lib, R.string.item_desp_bow_lib, PlayTexturePool.ITEM_BOW_LIB);
        
        SLAVE_TEETH.init(context, R.string.item_name_slave_teeth, R.string.item_desp_slave_teeth, null);
        VOLCANIC_ROCKS.init(context, R.string.item_name_volcanic_rocks, R.string.item_desp_volcanic_rocks, null);
        FLOODWOOD.init(context, R.string.item_name_floodwood, R.string.item_desp_floodwood, null);
        GRIND_STONE.init(context, R.string.item_name_grind_stone, R.string.item_desp_grind_stone, null);
        ARROW.init(context, R.string.item_name_arrow, R.string.item_desp_arrow, null);
        ROSE_LEAF.init(context, R.string.item_name_rose_leaf, R.string.item_desp_rose_leaf, null);
        WEEDS.init(context, R.string.item_name_weeds, R.string.item_desp_weeds, null);
        STONE.init(context, R.string.item_name_stone, R.string.item_desp_stone, null);
        
        // Runs last, after every Item is set up, since ITEM_LIST reaches the same Item objects
        // through the recipe arrays. Calling init again with another player code swaps the recipe
        // set.
        initItemList(playStatus);
    }
    /**
     * 给当前玩家的所有道具设定数量为99个
     */
    public static void itemFill(Context context) {
        // Does nothing unless the app is debuggable. Otherwise it makes fifteen writes in ITEMS
        // order, each storing "99" under one item's prop key.
        if (SysUtils.isDebuggable(context)) {
            for (int i = 0; i < ITEMS.length; i++) {
                MoaiCitySDK.setGameProp(context, ITEMS[i].getItemProp(),  String.valueOf(ItemSetting.ITEM_MAX_COUNT));
            }
        }
    }
    
    /**
     * 给当前玩家的所有道具设定数量为0个
     */
    public static void itemClear(Context context) {
        // Uses the same debuggable gate as itemFill and writes "0" for all fifteen items.
        if (SysUtils.isDebuggable(context)) {
            for (int i = 0; i < ITEMS.length; i++) {
                MoaiCitySDK.setGameProp(context, ITEMS[i].getItemProp(), ZERO);
            }
        }
    }
    
}
