package com.selrelin.moaicitysdk;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.StopWatchUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.vo.CursorableIntf;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.PointLogVO;
import com.selrelin.moaicitysdk.vo.UserAchievementVO;
import com.selrelin.moaicitysdk.vo.UserItemVO;
import com.selrelin.moaicitysdk.vo.UserPointVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoaiCityDataProvider extends ContentProvider
{
	/**
	 * Assigned in onCreate from the runtime class name, so a subclass logs under its own name; the
	 * static helpers log with whatever value it holds in the calling process.
	 */
	private static String TAG;

	/**
	 * Key of the marker ContentValues that updateUserItem appends as the last batch operation;
	 * onUpdateUserItem treats a row carrying it as the signal to save instead of add.
	 */
	private static final String BATCH_FINISH_KEY = "BatchFinish";

	public static final String PATH_USER = "user";
	public static final String PATH_USERPOINT = "userpoint";
	public static final String PATH_POINTLOG = "pointlog";
	public static final String PATH_STORE = "store";
	public static final String PATH_PRODUCT = "product";
	public static final String PATH_STORE_PRODUCTS = "store_product";
	public static final String PATH_USER_ITEM = "user_item";

	/**
	 * Shared by every instance in the process and built only on the first onCreate, so it holds
	 * the authority of the first provider created.
	 */
	private static UriMatcher sUriMatcher;
	/**
	 * Counts down from Integer.MAX_VALUE as each match id below is initialised, giving
	 * MATCH_ID_USER 2147483647, MATCH_ID_USER_REACH_ACHIEVEMENT 2147483646 and so on; it must be
	 * declared before them, and the ids stay far from UriMatcher.NO_MATCH, which is -1.
	 */
	private static int MATCH_ID_INDEX = Integer.MAX_VALUE;

	private static final int MATCH_ID_USER = MATCH_ID_INDEX--;
	private static final int MATCH_ID_USER_REACH_ACHIEVEMENT = MATCH_ID_INDEX--;
	private static final int MATCH_ID_USERPOINT = MATCH_ID_INDEX--;
	private static final int MATCH_ID_STORE_PRODUCTS = MATCH_ID_INDEX--;
	private static final int MATCH_ID_USER_ITEM = MATCH_ID_INDEX--;
	private static final int MATCH_ID_STORE = MATCH_ID_INDEX--;
	private static final int MATCH_ID_PRODUCT = MATCH_ID_INDEX--;
	private static final int MATCH_ID_POINTLOG = MATCH_ID_INDEX--;

	public static final String PATH_USER_REACH_ACHIEVEMENT = "user_reach_achievement";

	@Override
	public boolean onCreate()
	{
		TAG = this.getClass().getSimpleName();
		// Fills the static marker before any batch can reach onUpdateUserItem; its key, not its
		// value, is what that handler tests.
		BATCH_FINISH.put(BATCH_FINISH_KEY, true);
		LogUtils.init(getContext());
		if (sUriMatcher == null)
		{
			sUriMatcher = onCreateUriMatcher();
		}
		LogUtils.d(TAG, "onCreate @ %1$s", getContext().getPackageName());
		MoaiCitySDK.init(getContext());
		return true;
	}

	protected UriMatcher onCreateUriMatcher()
	{
		String authority = getAuthority(getContext());
		UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, PATH_USER + "/*", MATCH_ID_USER);
		uriMatcher.addURI(authority, PATH_USER_REACH_ACHIEVEMENT + "/*", MATCH_ID_USER_REACH_ACHIEVEMENT);
		uriMatcher.addURI(authority, PATH_USERPOINT + "/*", MATCH_ID_USERPOINT);
		uriMatcher.addURI(authority, PATH_STORE_PRODUCTS + "/*", MATCH_ID_STORE_PRODUCTS);
		uriMatcher.addURI(authority, PATH_USER_ITEM + "/*", MATCH_ID_USER_ITEM);
		uriMatcher.addURI(authority, PATH_STORE, MATCH_ID_STORE);
		uriMatcher.addURI(authority, PATH_PRODUCT, MATCH_ID_PRODUCT);
		uriMatcher.addURI(authority, PATH_POINTLOG + "/*", MATCH_ID_POINTLOG);

		return uriMatcher;
	}

	protected UriMatcher getUriMatcher()
	{
		return sUriMatcher;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		// Unmatched URIs yield NO_MATCH and fall to the final branch, so query returns null
		// instead of throwing, unlike insert, update and delete.
		int id = sUriMatcher.match(uri);
		LogUtils.d(TAG, "Query @ %1$s, Match Id: %2$s, URI: %3$s", getContext().getPackageName(), id, uri.toString());
		Cursor cursor = null;

		if (id == MATCH_ID_USER)
		{
			cursor = onQueryUser(uri);
		}
		else if (id == MATCH_ID_USER_REACH_ACHIEVEMENT)
		{
			cursor = onQueryReachAchievements(uri);
		}
		else if (id == MATCH_ID_USERPOINT)
		{
			cursor = onQueryUserPoint(uri);
		}
		else if (id == MATCH_ID_STORE_PRODUCTS)
		{
			LogUtils.d(TAG, "onQueryStoreProducts @ %1$s for URI %2$s", getContext().getPackageName(), uri.toString());
			cursor = onQueryStoreProducts(uri);
		}
		else if (id == MATCH_ID_USER_ITEM)
		{
			cursor = onQueryUserItems(uri);
		}
		else if (id == MATCH_ID_STORE)
		{
			cursor = onQueryAllStores();
		}
		else if (id == MATCH_ID_PRODUCT)
		{
			cursor = onQueryAllProducts();
		}
		else if (id == MATCH_ID_POINTLOG)
		{
			cursor = onQueryAllPointLogs();
		}
		else
		{
			LogUtils.d(TAG, "Query @ %1$s for Unknown URI %2$s", getContext().getPackageName(), uri.toString());
		}

		return cursor;
	}

	/**
	 * Returns a one-row cursor with the current user, or null when isValidCall rejects the key in
	 * the URI.
	 */
	protected Cursor onQueryUser(Uri uri)
	{
		Cursor cursor = null;
		if (!isValidCall(uri))
		{
			cursor = null;
		}
		else
		{
			List<ExtUserVO> list = new ArrayList<ExtUserVO>();
			list.add(MoaiCitySdkUtils.getUser());
			cursor = toCursor(ExtUserVO.FIELDS, list);
		}
		return cursor;
	}

	/**
	 * Null when the call is rejected; otherwise one row per reached achievement, which is an empty
	 * cursor if there are none.
	 */
	protected Cursor onQueryReachAchievements(Uri uri)
	{
		Cursor cursor = null;
		if (!isValidCall(uri))
		{
			cursor = null;
		}
		else
		{
			List<UserAchievementVO> list = UserAchievementPool.getReachAchievements();
			cursor = toCursor(UserAchievementVO.FIELDS, list);
		}
		return cursor;
	}

	/**
	 * One-row cursor holding the current point values, or null when the URI key does not match the
	 * logged-in user.
	 */
	protected Cursor onQueryUserPoint(Uri uri)
	{
		Cursor cursor = null;
		if (!isValidCall(uri))
		{
			cursor = null;
		}
		else
		{
			UserPointVO vo = UserPointPool.getUserPoint();
			List<UserPointVO> list = new ArrayList<UserPointVO>();
			list.add(vo);
			cursor = toCursor(UserPointVO.FIELDS, list);
		}
		return cursor;
	}

	/**
	 * The last segment here is a store code, not a user key, so this path does not go through
	 * isValidCall. Any exception is printed and the cursor is still built from whatever the list
	 * holds, so the result is never null but may be empty.
	 */
	protected Cursor onQueryStoreProducts(Uri uri)
	{
		String storeCode = uri.getLastPathSegment();
		List<ExtProductVO> list = new ArrayList<ExtProductVO>();
		try
		{
			LogUtils.d(TAG, "QueryStoreProducts, URI: %1$s, StoreCode: %2$s", uri.toString(), storeCode);
			List<ExtProductVO> products = MoaiCitySdkUtils.getProducts(storeCode);
			if (products == null || products.isEmpty())
			{
				LogUtils.i(TAG, "QueryStoreProducts, Store: %1$s, No Product found", storeCode);
			}
			else
			{
				LogUtils.i(TAG, "QueryStoreProducts, Store: %1$s, Product Count: %2$s", storeCode, products.size());
				list.addAll(products);
			}
			for (int i = 0; i < list.size(); i++)
			{
				ExtProductVO vo = list.get(i);
				// Each product is set to VISIBLE before it is written out, whatever visibility it
				// had, on the objects held in the list.
				vo.setVisibility(MoaiCitySDK.PRODUCT_VISIBILITY.VISIBLE);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return toCursor(ExtProductVO.FIELDS, list);
	}

	protected Cursor onQueryUserItems(Uri uri)
	{
		Cursor cursor = null;
		if (!isValidCall(uri))
		{
			cursor = null;
		}
		else
		{
			List<UserItemVO> list = UserItemPool.getUserItems();
			cursor = toCursor(UserItemVO.FIELDS, list);
		}
		return cursor;
	}

	/**
	 * Reads every product from the helper and sets each to VISIBLE before conversion, as the
	 * store-product path does.
	 */
	protected Cursor onQueryAllProducts()
	{
		ExtProductVO[] list = MoaiCitySdkUtils.getHelper().getAllProducts();
		for (int i = 0; i < list.length; i++)
		{
			ExtProductVO vo = list[i];
			vo.setVisibility(MoaiCitySDK.PRODUCT_VISIBILITY.VISIBLE);
		}
		return toCursor(ExtProductVO.FIELDS, list);
	}

	/**
	 * The point log path is matched with a trailing segment, but the URI is not passed here and no
	 * key is compared; every log the pool returns becomes a row.
	 */
	protected Cursor onQueryAllPointLogs()
	{
		List<PointLogVO> list = UserPointPool.getPointLogs();
		return toCursor(PointLogVO.FIELDS, list);
	}

	/**
	 * Store rows are written exactly as the helper returns them, with no visibility change and no
	 * user check.
	 */
	protected Cursor onQueryAllStores()
	{
		ExtStoreVO[] list = MoaiCitySdkUtils.getHelper().getAllStores();
		return toCursor(ExtStoreVO.FIELDS, list);
	}

	@Override
	public String getType(Uri uri)
	{
		// No MIME type is reported for any URI.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		LogUtils.d(TAG, "Insert @ %1$s for %2$s", getContext().getPackageName(), uri.toString());
		int id = sUriMatcher.match(uri);

		if (id == MATCH_ID_USER_ITEM)
		{
			return onInsertUserItem(uri, values);
		}
		else
		{
			// Only user_item accepts inserts; any other URI, including a well-formed user path,
			// throws.
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	/**
	 * Only the product code of the inserted values is used, and the pool performs the purchase.
	 * The request URI is echoed back on success and null is returned on rejection or failure,
	 * which is what the static buy helper tests.
	 */
	protected Uri onInsertUserItem(Uri uri, ContentValues values)
	{
		if (!isValidCall(uri))
		{
			uri = null;
		}
		else
		{
			UserItemVO uiVo = new UserItemVO(values);
			String productCode = uiVo.getProductCode();
			boolean isSuccess = UserItemPool.buy(getContext(), productCode);
			if (!isSuccess)
			{
				uri = null;
			}
		}
		return uri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		LogUtils.d(TAG, "Delete @ %1$s for %2$s", getContext().getPackageName(), uri.toString());
		int id = sUriMatcher.match(uri);

		if (id == MATCH_ID_USER_ITEM)
		{
			return onDeleteUserItem(uri, selection, selectionArgs);
		}
		else
		{
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	/**
	 * Reports 1 when the pool sells the product and 0 when the key is rejected or the sale fails.
	 */
	protected int onDeleteUserItem(Uri uri, String selection, String[] selectionArgs)
	{
		int deleted = 0;
		if (!isValidCall(uri))
		{
			deleted = 0;
		}
		else
		{
			// The product comes from the first selection argument and the selection string is
			// ignored; sell passes exactly one argument. A null array here throws
			// NullPointerException and an empty one throws ArrayIndexOutOfBoundsException.
			String productCode = selectionArgs[0];
			boolean isSuccess = UserItemPool.sell(getContext(), productCode);
			if (isSuccess)
			{
				deleted = 1;
			}
			else
			{
				deleted = 0;
			}
		}
		return deleted;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		LogUtils.d(TAG, "Update @ %1$s for %2$s", getContext().getPackageName(), uri.toString());
		int id = sUriMatcher.match(uri);
		int result = 0;
		if (id == MATCH_ID_USER)
		{
			result = onUpdateUser(uri, values);
		}
		else if (id == MATCH_ID_USERPOINT)
		{
			result = onUpdateUserPoint(uri, values);
		}
		else if (id == MATCH_ID_POINTLOG)
		{
			result = onUpdatePointLog(uri, values);
		}
		else if (id == MATCH_ID_USER_ITEM)
		{
			result = onUpdateUserItem(uri, values);
		}
		else
		{
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		return result;
	}

	protected int onUpdateUserItem(Uri uri, ContentValues values)
	{
		if (!isValidCall(uri))
		{
			return 0;
		}
		// Null values, empty values and marker-bearing values all fall to the save branch, so the
		// BATCH_FINISH row saves the pool even if its marker was never filled in the calling
		// process; any other row is only added to the pool. Example: two items plus the marker add
		// two items, then save once.
		if (values != null && values.size() != 0 && !values.containsKey(BATCH_FINISH_KEY))
		{
			UserItemVO uiVo = new UserItemVO(values);
			UserItemPool.addUserItem(getContext(), uiVo);
		}
		else
		{
			UserItemPool.save(getContext());
		}
		// Every accepted row counts as one, including the save step.
		return 1;
	}

	/**
	 * Unlike the other update handlers this runs without isValidCall: it replaces the current user
	 * with one built from the values instead of checking the URI key against it, and it always
	 * reports one row.
	 */
	protected int onUpdateUser(Uri uri, ContentValues values)
	{
		ExtUserVO uVo = new ExtUserVO();
		uVo.fromContentValues(values);
		MoaiCitySdkUtils.switchCurrentUser(getContext(), uVo);
		return 1;
	}

	/**
	 * 1 when the pool accepts the new points, 0 when the key is rejected or the pool refuses them.
	 */
	protected int onUpdateUserPoint(Uri uri, ContentValues values)
	{
		if (!isValidCall(uri))
		{
			return 0;
		}
		UserPointVO upVo = new UserPointVO(values);
		boolean isSuccess = UserPointPool.updateUserPoint(upVo);
		return isSuccess ? 1 : 0;
	}

	/**
	 * Each call stores one log, and updatePointLogs relies on a successful call counting exactly
	 * one row.
	 */
	protected int onUpdatePointLog(Uri uri, ContentValues values)
	{
		if (!isValidCall(uri))
		{
			return 0;
		}
		PointLogVO upVo = new PointLogVO(values);
		boolean isSuccess = UserPointPool.updatePointLog(getContext(), upVo);
		return isSuccess ? 1 : 0;
	}

	public static String getAuthority(Context context)
	{
		return getAuthority(context.getPackageName());
	}

	/**
	 * Package name plus ".MoaiCity", so "a.b" gives "a.b.MoaiCity"; the helpers only reach a
	 * provider registered under this authority.
	 */
	public static String getAuthority(String packageName)
	{
		return packageName + ".MoaiCity";
	}

	private static Uri getContentURI(Context context, String path)
	{
		return getContentURI(context.getPackageName(), path);
	}

	private static Uri getContentURI(String packageName, String path)
	{
		return getContentURI(packageName, path, null);
	}

	private static Uri getContentURI(String packageName, String path, String id)
	{
		Uri.Builder builder = new Uri.Builder();
		builder.scheme(ContentResolver.SCHEME_CONTENT);
		builder.authority(getAuthority(packageName));
		builder.appendPath(path);
		if (!TextUtils.isEmpty(id))
		{
			builder.appendPath(id);
		}
		return builder.build();
	}

	/**
	 * Accepts a call only when a user is logged in on this side and the URI's last segment equals
	 * that user's key, and it logs either failure. For a user_item URI ending in k1 while k9 is
	 * logged in, it returns false and the handler answers null or 0.
	 */
	private boolean isValidCall(Uri uri)
	{
		boolean isValid = false;
		ExtUserVO uVo = MoaiCitySdkUtils.getUser();
		if (!uVo.isLogin())
		{
			LogUtils.e(TAG, "Not valid call, User doesn't login");
			isValid = false;
		}
		else
		{
			String userKey = uri.getLastPathSegment();
			isValid = uVo.getUserKey().equals(userKey);
			if (!isValid)
			{
				LogUtils.e(TAG, "Not valid call, URI UserKey: %1$s, Current UserKey:%2$s", userKey, uVo.getUserKey());
			}
		}
		return isValid;
	}

	/**
	 * Each value object writes its own row into the shared MatrixCursor in list order; the count
	 * is only the initial capacity, and an empty list gives a cursor with the columns and no rows.
	 */
	protected static Cursor toCursor(String[] fields, List<? extends CursorableIntf> voList)
	{
		MatrixCursor cursor = new MatrixCursor(fields, voList.size());
		Iterator<? extends CursorableIntf> voIter = voList.iterator();
		while (voIter.hasNext())
		{
			CursorableIntf cursorableIntf = voIter.next();
			cursorableIntf.toCursor(cursor);
		}
		return cursor;
	}

	/**
	 * Array form of the list overload, used for the store and product arrays from the helper.
	 */
	protected static Cursor toCursor(String[] fields, CursorableIntf[] voList)
	{
		MatrixCursor cursor = new MatrixCursor(fields, voList.length);
		for (int i = 0; i < voList.length; i++)
		{
			CursorableIntf cursorableIntf = voList[i];
			cursorableIntf.toCursor(cursor);
		}
		return cursor;
	}

	/**
	 * Sends the user's values as an update addressed by that user's own key; the shown
	 * onUpdateUser accepts it without a key check and answers 1. Any positive row count is
	 * success, while zero rows or a thrown error give false.
	 */
	public static boolean userLogin(Context context, String packageName, ExtUserVO uVo)
	{
		boolean isSuccess = false;
		Uri updateUri = getContentURI(packageName, PATH_USER, uVo.getUserKey());
		try
		{
			int rows = context.getContentResolver().update(updateUri, uVo.toContentValues(), null, null);
			if (rows > 0)
			{
				isSuccess = true;
			}
			else
			{
				isSuccess = false;
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * Addresses the remote provider with the key of the user logged in locally; if that provider's
	 * logged-in key differs, it returns a null cursor and this method returns null. Only the first
	 * row is read, and the cursor is closed in finally on every path.
	 */
	public static ExtUserVO getUser(Context context, String packageName)
	{
		ExtUserVO result = null;
		Uri uri = getContentURI(packageName, PATH_USER, MoaiCitySdkUtils.getUser().getUserKey());
		Cursor cursor = null;
		try
		{
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				result = new ExtUserVO(cursor);
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
			result = null;
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Same pattern as getUser for the point row: null means no row, a rejected key or a thrown
	 * error.
	 */
	public static UserPointVO getUserPoint(Context context, String packageName)
	{
		UserPointVO result = null;
		Uri uri = getContentURI(packageName, PATH_USERPOINT, MoaiCitySdkUtils.getUser().getUserKey());
		Cursor cursor = null;
		try
		{
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				result = new UserPointVO(cursor);
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
			result = null;
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		return result;
	}

	public static boolean updateUserPoint(Context context, String packageName, UserPointVO upVo)
	{
		boolean isSuccess = false;
		Uri uri = getContentURI(packageName, PATH_USERPOINT, MoaiCitySdkUtils.getUser().getUserKey());
		try
		{
			int rows = context.getContentResolver().update(uri, upVo.toContentValues(), null, null);
			if (rows > 0)
			{
				isSuccess = true;
			}
			else
			{
				isSuccess = false;
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * Sends one update per log instead of a batch, and succeeds only when the summed counts equal
	 * the list size: with three logs of which two are accepted, 2 != 3 gives false. An empty list
	 * sends nothing and returns true, and an exception part way leaves the earlier logs applied
	 * and returns false.
	 */
	public static boolean updatePointLogs(Context context, String packageName, List<PointLogVO> plList)
	{
		boolean isSuccess = true;
		Uri uri = getContentURI(packageName, PATH_POINTLOG, MoaiCitySdkUtils.getUser().getUserKey());
		StopWatchUtils stopWatch = StopWatchUtils.init("Update PointLogs");
		int totalUpdate = 0;
		try
		{
			for (int i = 0; i < plList.size(); i++)
			{
				PointLogVO plVo = plList.get(i);
				totalUpdate += context.getContentResolver().update(uri, plVo.toContentValues(), null, null);
			}
			LogUtils.d(TAG, "Update Point Log Count: %1$s, Actual Update Count: %2$s", plList.size(), totalUpdate);
			isSuccess = totalUpdate == plList.size();
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
			isSuccess = false;
		}
		finally
		{
			stopWatch.stopAndPrint(TAG);
		}
		return isSuccess;
	}

	/**
	 * Builds one value object per row from the first row to the last. A null or empty cursor gives
	 * an empty list, and an exception part way keeps the rows already added.
	 */
	public static List<ExtStoreVO> getAllStore(Context context, String packageName)
	{
		List<ExtStoreVO> result = new ArrayList<ExtStoreVO>();
		Uri uri = getContentURI(packageName, PATH_STORE);
		Cursor cursor = null;
		try
		{
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					ExtStoreVO vo = new ExtStoreVO(cursor);
					result.add(vo);
				}
				while (cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Same row loop as getAllStore; the log line only traces the resource ids of each product.
	 */
	public static List<ExtProductVO> getAllProduct(Context context, String packageName)
	{
		List<ExtProductVO> result = new ArrayList<ExtProductVO>();
		Uri uri = getContentURI(packageName, PATH_PRODUCT);
		Cursor cursor = null;
		try
		{
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					ExtProductVO vo = new ExtProductVO(cursor);
					LogUtils.d(TAG, "Product @ %1$s: %2$s, %3$s, %4$s", context.getPackageName(), vo
							.getProductIconResId(), vo.getProductDespResId(), vo.getProductNameResId());
					result.add(vo);
				}
				while (cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * The store code takes the place of the user key in the URI, and no local user key is read
	 * here.
	 */
	public static List<ExtProductVO> getStoreProduct(Context context, String packageName, String storeCode)
	{
		List<ExtProductVO> result = new ArrayList<ExtProductVO>();
		Uri uri = getContentURI(packageName, PATH_STORE_PRODUCTS, storeCode);
		Cursor cursor = null;
		try
		{
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					ExtProductVO vo = new ExtProductVO(cursor);
					LogUtils
							.d(TAG,
									"Product @ %1$s, ProductCode: %2$s, Buyable: %3$s, Sellable: %4$s, Visibility: %5$s, MoaiPoint: %6$s, Point: %7$s",
									context.getPackageName(), vo.getProductCode(), vo.getBuyableCount(), vo
											.getSellableCount(), vo.getVisibility(), vo.getMoaiPoint(), vo.getPoint());
					result.add(vo);
				}
				while (cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Returns an empty list when the remote side rejects the local user's key, because the null
	 * cursor skips the loop.
	 */
	public static List<UserItemVO> getUserItems(Context context, String packageName)
	{
		List<UserItemVO> result = new ArrayList<UserItemVO>();
		Uri uri = getContentURI(packageName, PATH_USER_ITEM, MoaiCitySdkUtils.getUser().getUserKey());
		Cursor cursor = null;
		try
		{
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					UserItemVO vo = new UserItemVO(cursor);
					LogUtils.d(TAG, "Product @ %1$s: %2$s", context.getPackageName(), vo.getProductCode());
					result.add(vo);
				}
				while (cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * The shown provider answers this path with every log in its pool; rows are read as in
	 * getUserItems.
	 */
	public static List<PointLogVO> getPointLogs(Context context, String packageName)
	{
		List<PointLogVO> result = new ArrayList<PointLogVO>();
		Uri uri = getContentURI(packageName, PATH_POINTLOG, MoaiCitySdkUtils.getUser().getUserKey());
		Cursor cursor = null;
		try
		{
			cursor = context.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToFirst())
			{
				do
				{
					PointLogVO vo = new PointLogVO(cursor);
					LogUtils.d(TAG, "PointLog @ %1$s: %2$s", context.getPackageName(), vo.getPointType());
					result.add(vo);
				}
				while (cursor.moveToNext());
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
		}
		finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Only the product code is sent. A non-null URI from insert means the remote purchase
	 * succeeded, while a null URI or any exception, including the unknown-URI rejection, gives
	 * false.
	 */
	public static boolean buy(Context context, String packageName, String productCode)
	{
		boolean isSuccess = false;
		Uri uri = getContentURI(packageName, PATH_USER_ITEM, MoaiCitySdkUtils.getUser().getUserKey());
		try
		{
			UserItemVO uiVo = new UserItemVO();
			uiVo.setProductCode(productCode);
			ContentValues cv = uiVo.toContentValues();
			Uri insertedUri = context.getContentResolver().insert(uri, cv);
			if (insertedUri != null)
			{
				isSuccess = true;
			}
			else
			{
				isSuccess = false;
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * Starts as success and drops to false on zero rows or any exception; the product code travels
	 * as the single selection argument read by onDeleteUserItem.
	 */
	public static boolean sell(Context context, String packageName, String productCode)
	{
		boolean isSuccess = true;
		Uri uri = getContentURI(packageName, PATH_USER_ITEM, MoaiCitySdkUtils.getUser().getUserKey());
		try
		{
			int rowEffect = context.getContentResolver().delete(uri, null, new String[]
			{ productCode });
			if (rowEffect <= 0)
			{
				isSuccess = false;
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * Marker row appended to each item batch; onCreate puts its key in, and its place at the end
	 * of the batch is what triggers the save on the provider side.
	 */
	private static final ContentValues BATCH_FINISH = new ContentValues();

	/**
	 * Queues one update per item and the marker row last, then runs them in a single applyBatch,
	 * so the provider adds every item before saving once. Exceptions are only logged, and the
	 * method returns nothing.
	 */
	public static void updateUserItem(Context context, String packageName, List<UserItemVO> uiList)
	{
		Uri uri = getContentURI(packageName, PATH_USER_ITEM, MoaiCitySdkUtils.getUser().getUserKey());
		StopWatchUtils stopWatch = StopWatchUtils.init("Update PointLogs");
		try
		{
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
			for (int i = 0; i < uiList.size(); i++)
			{
				UserItemVO uiVo = uiList.get(i);
				ContentProviderOperation op = ContentProviderOperation.newUpdate(uri)
						.withValues(uiVo.toContentValues()).build();
				ops.add(op);
			}
			ops.add(ContentProviderOperation.newUpdate(uri).withValues(BATCH_FINISH).build());
			ContentProviderResult[] res = context.getContentResolver().applyBatch(getAuthority(packageName), ops);
			// Result counts are totalled only in debuggable builds. With two items the batch holds
			// three operations, so the logged actual count is 3 against a list size of 2.
			if (SysUtils.isDebuggable(context))
			{
				int totalUpdate = 0;
				for (int i = 0; i < res.length; i++)
				{
					ContentProviderResult result = res[i];
					totalUpdate += result.count;
					LogUtils.d(TAG, "Result, URI: %1$s, Count: %2$s", result.uri, result.count);
				}
				LogUtils.d(TAG, "Update User Item Count: %1$s, Actual Update Count: %2$s", uiList.size(), totalUpdate);
			}
		}
		catch (Exception e)
		{
			LogUtils.e(TAG, "", e);
		}
		finally
		{
			stopWatch.stopAndPrint(TAG);
		}
	}
}
