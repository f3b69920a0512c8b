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
 * Singleton whose lookups all read static tables, so every caller sees the same arrays and maps.
 */
public class MoaiCitySdkHelper implements MoaiCitySdkHelperIntf {

	/**
	 * 所有商店的code
	 */
	public static final String[] ALL_STORE_CODES = {"treasure_chest"};
	
	/**
	 * 记录所有商店的code和提供代理商店信息的map
	 */
	private static final Map<String, ExtStoreVO> mStoreMap = new HashMap<String, ExtStoreVO>(ALL_STORE_CODES.length);
	
	/**
	 * 所有产品的code
	 */
	public static final String[] ALL_PRODUCT_CODES = {"weeds", "stone", "treasure_map", "floodwood", "grind_stone",
			"arrow", "slave_teeth", "volcanic_rocks", "rose_leaf"};

	/**
	 * 记录所有产品的code和提供代理产品信息的map
	 */
	private static final Map<String, ExtProductVO> mProductMap = new HashMap<String, ExtProductVO>(ALL_PRODUCT_CODES.length);

	/**
	 * 记录所有事件的code和提供代理事件信息的map
	 */
	private static final Map<String, PointEventVO> mPointEventMap = new HashMap<String, PointEventVO>(74);

	/**
	 * 所有成就的code
	 */
	public static final String[] ALL_ACHIEVEMENT_CODES = {"dead_man", "login", "first_clear", "get_item_success",
			"get_item_failed", "make_item_success", "make_item_failed", "level1_pass_hotu", "level2_pass_hotu",
			"level3_pass_hotu", "level1_pass_matu", "level2_pass_matu", "level3_pass_matu"};

	/**
	 * 记录所有成就的code和提供代理成就信息的map
	 */
	private static final Map<String, ExtAchievementVO> mAchievementMap = new HashMap<String, ExtAchievementVO>(ALL_ACHIEVEMENT_CODES.length);

	/**
	 * 所有自定义道具的名称
	 */
	public static final String[] ALL_CUSTOM_PROP_NAMES = new String[0];

	/**
	 * 记录所有自定义道具的名稱和提供代理道具信息的map
	 */
	private static final Map<String, CustomPropVO> mCustomPropMap = new HashMap<String, CustomPropVO>(ALL_CUSTOM_PROP_NAMES.length);

	/**
	 * 记录所有游戏道具的名稱和提供代理道具信息的map
	 */
	private static final Map<String, GamePropVO> mGamePropMap = new HashMap<String, GamePropVO>(112);

	/**
	 * 记录所有商店的code和提供代理商店信息的list
	 */
	private static final ExtStoreVO[] mStoreList = new ExtStoreVO[ALL_STORE_CODES.length];
	
	/**
	 * 记录所有产品的code和提供代理产品信息的list
	 */
	private static final ExtProductVO[] mProductList = new ExtProductVO[ALL_PRODUCT_CODES.length];

	/**
	 * 记录所有事件的code和提供代理事件信息的list
	 */
	private static final PointEventVO[] mPointEventList = new PointEventVO[74];

	/**
	 * 记录所有成就的code和提供代理成就信息的list
	 */
	private static final ExtAchievementVO[] mAchievementList = new ExtAchievementVO[ALL_ACHIEVEMENT_CODES.length];

	/**
	 * 记录所有自定义道具的code和提供代理道具信息的list
	 */
	private static final CustomPropVO[] mCustomPropList = new CustomPropVO[ALL_CUSTOM_PROP_NAMES.length];
	
	/**
	 * 记录所有游戏道具的code和提供代理道具信息的list
	 */
	private static final GamePropVO[] mGamePropList = new GamePropVO[112];
	
	/**
	 * 单例
	 */
	private static final MoaiCitySdkHelper SELF = new MoaiCitySdkHelper();
	
	/**
	 * 是否已初始化资源
	 */
	private static boolean mIsInit = false;

	@Override
	public void init(final Context context) {
		// All state here is static, so this guard makes init run once per process, not once per
		// caller; later calls ignore their context.
		if (!mIsInit) {
			// 初始化所有商店的资源
			for (final ExtStoreVO sVo : mStoreList) {
				// Resources are filled in the order stores, achievements, then products; point
				// events, game props and custom props are not filled here.
				sVo.fillResource(context);
			}
			
			// 初始化所有成就的资源
			for (final ExtAchievementVO aVo : mAchievementList) {
				aVo.fillResource(context);
			}
			
			// 初始化所有产品的资源
			for (final ExtProductVO pVo : mProductList) {
				pVo.fillResource(context);
			}
			
			// The flag is set only after all three loops finish, so if any fillResource call
			// throws, the next init call starts over from the stores.
			mIsInit = true;
		}
	}
	
	/**
	 * 获取当前类的单例
	 */
	public static MoaiCitySdkHelperIntf getInstance() {
		return SELF;
	}
	
	@Override
	public String[] getAllStoreCodes() {
		return ALL_STORE_CODES;
	}

	@Override
	public ExtStoreVO[] getAllStores() {
		// Returns the shared array itself, so a change made by the caller is seen by every later
		// caller; the same holds for the other list and code getters.
		return mStoreList;
	}

	@Override
	public ExtStoreVO getStore(final String storeCode) {
		// Gives null for an unknown or null code, as HashMap.get does; the other lookups behave
		// the same.
		return mStoreMap.get(storeCode);
	}

	@Override
	public String[] getAllProductCodes() {
		return ALL_PRODUCT_CODES;
	}
	
	@Override
	public ExtProductVO[] getAllProducts() {
		return mProductList;
	}
	
	@Override
	public ExtProductVO getProduct(final String productCode) {
		return mProductMap.get(productCode);
	}

	@Override
	public String[] getAllPointEventCodes() {
		return ALL_POINT_EVENT_CODES;
	}
	
	@Override
	public PointEventVO[] getAllPointEvents() {
		return mPointEventList;
	}
	
	@Override
	public PointEventVO getPointEvent(final String pointEventCode) {
		return mPointEventMap.get(pointEventCode);
	}

	@Override
	public String[] getAllAchievementCodes() {
		return ALL_ACHIEVEMENT_CODES;
	}

	@Override
	public ExtAchievementVO[] getAllAchievements() {
		return mAchievementList;
	}

	@Override
	public ExtAchievementVO getAchievement(final String achievementCode) {
		return mAchievementMap.get(achievementCode);
	}

	@Override
	public String[] getAllGamePropNames() {
		return ALL_GAME_PROP_NAMES;
	}

	@Override
	public GamePropVO[] getAllGameProps() {
		return mGamePropList;
	}

	@Override
	public GamePropVO getGameProp(final String propName) {
		return mGamePropMap.get(propName);
	}

	@Override
	public String[] getAllCustomPropNames() {
		return ALL_CUSTOM_PROP_NAMES;
	}

	@Override
	public CustomPropVO[] getAllCustomPropVOs() {
		// ALL_CUSTOM_PROP_NAMES is empty, so this array always has length 0.
		return mCustomPropList;
	}

	@Override
	public CustomPropVO getCustomPropVO(final String propName) {
		return mCustomPropMap.get(propName);
	}

}
