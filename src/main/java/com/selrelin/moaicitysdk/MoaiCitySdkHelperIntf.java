package com.selrelin.moaicitysdk;

import android.content.Context;

import com.selrelin.moaicitysdk.vo.CustomPropVO;
import com.selrelin.moaicitysdk.vo.GamePropVO;
import com.selrelin.moaicitysdk.vo.PointEventVO;

/**
 * The catalogue of a game: its stores, products, point events, achievements, game props and
 * custom props. The game provides it as &lt;package&gt;.MoaiCitySdkHelper with a public static
 * getInstance(), which MoaiCitySdkUtils loads by name. The lookups return null for an unknown
 * code.
 */
public interface MoaiCitySdkHelperIntf {

	/**
	 * Resolves the resources of the stores, achievements and products.
	 */
	void init(Context context);

	String[] getAllStoreCodes();

	ExtStoreVO[] getAllStores();

	ExtStoreVO getStore(String storeCode);

	String[] getAllProductCodes();

	ExtProductVO[] getAllProducts();

	ExtProductVO getProduct(String productCode);

	String[] getAllPointEventCodes();

	PointEventVO[] getAllPointEvents();

	PointEventVO getPointEvent(String pointEventCode);

	String[] getAllAchievementCodes();

	ExtAchievementVO[] getAllAchievements();

	ExtAchievementVO getAchievement(String achievementCode);

	String[] getAllGamePropNames();

	GamePropVO[] getAllGameProps();

	GamePropVO getGameProp(String propName);

	String[] getAllCustomPropNames();

	CustomPropVO[] getAllCustomPropVOs();

	CustomPropVO getCustomPropVO(String propName);
}
