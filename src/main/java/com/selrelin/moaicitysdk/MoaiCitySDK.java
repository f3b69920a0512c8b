package com.selrelin.moaicitysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.PointEventVO;
import com.selrelin.moaicitysdk.vo.UserGamePropVO;
import com.selrelin.moaicitysdk.vo.UserItemVO;
import com.selrelin.moaicitysdk.vo.UserPointVO;

import java.util.List;

/**
 * The SDK as a game sees it: user, points, store items, game props, achievements and the MoaiCity
 * screens.
 */
public final class MoaiCitySDK {

	public static final String TAG = MoaiCitySDK.class.getSimpleName();

	/**
	 * The ordinal is written to cursors and read back by index, so the order stays.
	 */
	public static enum PRODUCT_VISIBILITY {
		VISIBLE, INVISIBLE
	}

	private static boolean mIsInit = false;

	private MoaiCitySDK() {
	}

	/**
	 * Loads the game's helper and restores the pools from their files, once per process.
	 */
	public static synchronized void init(Context context) {
		if (mIsInit) {
			return;
		}
		MoaiCitySdkUtils.initHelperClass(context);
		MoaiCitySdkUtils.restore(context);
		mIsInit = true;
		LogUtils.d(TAG, "MoaiCity SDK init, User: %1$s", getUser().getNickname());
	}

	/**
	 * Every change is already written when it is made, so nothing is left to release.
	 */
	public static void destory(Context context) {
		LogUtils.d(TAG, "MoaiCity SDK destory");
	}

	public static ExtUserVO getUser() {
		return MoaiCitySdkUtils.getUser();
	}

	public static UserPointVO getUserPoint() {
		return UserPointPool.getUserPoint();
	}

	public static UserPointVO getMoaiCityUserPoint() {
		return UserMoaiPointPool.getMoaiCityUserPoint();
	}

	/**
	 * Pays the point event's points.
	 * 
	 * @return true the first time for the current user, false after and for an unknown event
	 */
	public static boolean addPoint(Context context, String pointEventCode) {
		PointEventVO peVo = MoaiCitySdkUtils.getHelper().getPointEvent(pointEventCode);
		if (peVo == null) {
			LogUtils.e(TAG, "PointEvent not found: %1$s", pointEventCode);
			return false;
		}
		boolean isAdd = UserPointPool.addPointForPointEvent(context, pointEventCode, peVo.getPoint());
		if (isAdd) {
			MoaiCitySdkUtils.startSync(context);
		}
		return isAdd;
	}

	public static boolean isPointEventOccur(String pointEventCode) {
		return UserPointPool.isPointEventOccur(pointEventCode);
	}

	/**
	 * Buys one of the product with game points.
	 */
	public static boolean buy(Context context, String productCode) {
		return UserItemPool.buy(context, productCode);
	}

	/**
	 * Buys one of the product with MoaiPoints (logged-in users only).
	 */
	public static boolean buyWithMoaiPoint(Context context, String productCode) {
		return UserItemPool.buyWithMoaiPoint(context, productCode);
	}

	/**
	 * The current user's valid items of the product.
	 */
	public static List<UserItemVO> getUserItems(String productCode) {
		return UserItemPool.getUserItems(productCode);
	}

	/**
	 * @return the value, or null when the prop is not set
	 */
	public static String getGamePropValue(String propName) {
		UserGamePropVO vo = UserGamePropPool.getUserGameProp(propName);
		if (vo == null) {
			return null;
		}
		return vo.getPropValue();
	}

	public static boolean setGameProp(Context context, String propName, String propValue) {
		return UserGamePropPool.setUserGameProp(context, propName, propValue);
	}

	public static boolean isReach(String achievementCode) {
		return UserAchievementPool.isReach(achievementCode);
	}

	public static long getAchievementReachCount(String achievementCode) {
		return UserAchievementPool.getReachCount(achievementCode);
	}

	/**
	 * Reaches the achievement at once, pays its points and shows the achievement toast.
	 */
	public static boolean reachAchievement(Activity activity, String achievementCode) {
		ExtAchievementVO aVo = MoaiCitySdkUtils.getHelper().getAchievement(achievementCode);
		if (aVo == null) {
			LogUtils.e(TAG, "Achievement not found: %1$s", achievementCode);
			return false;
		}
		return setUserAchievement(activity, achievementCode, aVo.getRequireCount());
	}

	/**
	 * Stores the achievement's count; at its require count it is reached, pays its points and
	 * shows the achievement toast.
	 * 
	 * @return true when the achievement is reached by this call
	 */
	public static boolean setUserAchievement(Activity activity, String achievementCode, long count) {
		boolean isReach = UserAchievementPool.setUserAchievement(activity.getApplicationContext(),
				achievementCode, count);
		if (isReach) {
			ExtAchievementVO aVo = MoaiCitySdkUtils.getHelper().getAchievement(achievementCode);
			String name = aVo.getAchievementNameResId() > 0 ? activity
					.getString(aVo.getAchievementNameResId()) : achievementCode;
			showToast(activity, aVo.getAchievementIconResId(),
					activity.getString(R.string.moaicity_toast_achievement_success, name),
					Toast.LENGTH_LONG);
		}
		return isReach;
	}

	// ------------ //
	// Screens
	// ------------ //

	public static void startMoaiCity(Activity activity, int requestCode) {
		activity.startActivityForResult(getPageIntent(activity, MoaiCitySdkConsts.PAGE_HOME), requestCode);
	}

	/**
	 * The auth page goes back to the game as soon as the user logs in or signs up.
	 */
	public static void startAuthenticate(Activity activity, int requestCode) {
		activity.startActivityForResult(getPageIntent(activity, MoaiCitySdkConsts.PAGE_AUTH), requestCode);
	}

	public static void showStore(Activity activity, String[] storeCodes) {
		Intent i = getPageIntent(activity, MoaiCitySdkConsts.PAGE_STORE);
		i.putExtra("moaicity.intent.extra.store_codes", storeCodes);
		activity.startActivity(i);
	}

	public static void showAchievement(Activity activity) {
		activity.startActivity(getPageIntent(activity, MoaiCitySdkConsts.PAGE_AWARD));
	}

	public static void showMoreGames(Activity activity) {
		activity.startActivity(getPageIntent(activity, MoaiCitySdkConsts.PAGE_MORE_GAMES));
	}

	private static Intent getPageIntent(Activity activity, int page) {
		Intent i = new Intent(activity, MoaiCityActivity.class);
		i.putExtra("moaicity.intent.extra.page", page);
		return i;
	}

	/**
	 * Welcomes the user back by nickname (the guest by the guest name).
	 */
	public static void showWelcomeToast(Activity activity, int durationMs) {
		ExtUserVO uVo = getUser();
		String nickname = uVo.isLogin() ? uVo.getNickname() : activity
				.getString(R.string.moaicity_guest_player_name);
		showToast(activity, R.drawable.moaicity_toast_icon,
				activity.getString(R.string.moaicity_toast_welcome_back, nickname),
				toToastDuration(durationMs));
	}

	public static void showWelcomeToast(Activity activity, int durationMs, int msgResId) {
		showToast(activity, R.drawable.moaicity_toast_icon, activity.getString(msgResId),
				toToastDuration(durationMs));
	}

	private static int toToastDuration(int durationMs) {
		return durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
	}

	/**
	 * The toast layout with an icon and a message; safe to call from any thread.
	 */
	private static void showToast(final Activity activity, final int iconResId, final String msg,
			final int duration) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				View v = LayoutInflater.from(activity).inflate(R.layout.toast, null);
				if (iconResId > 0) {
					((ImageView) v.findViewById(R.id.toast_icon)).setImageResource(iconResId);
				}
				((TextView) v.findViewById(R.id.toast_msg)).setText(msg);
				v.findViewById(R.id.toast_button_layout).setVisibility(View.GONE);

				Toast toast = new Toast(activity.getApplicationContext());
				toast.setView(v);
				toast.setDuration(duration);
				toast.show();
			}
		});
	}
}
