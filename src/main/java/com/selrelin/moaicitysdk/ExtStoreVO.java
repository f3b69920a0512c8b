package com.selrelin.moaicitysdk;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.StoreVO;

import java.util.ArrayList;
import java.util.List;

public class ExtStoreVO extends StoreVO {

	/*
	 * Other fields
	 */
	// Resource value
	public static final String FIELD_STORE_NAME_RES_ID = "storeNameResId";

	// Resource value
	private static final String[] MYFIELDS = { FIELD_STORE_NAME_RES_ID };

	/**
	 * A Collection of All fields
	 */
	public static final String[] FIELDS = new String[StoreVO.FIELDS.length + MYFIELDS.length];

	// Initial all fields.
	static {
		System.arraycopy(StoreVO.FIELDS, 0, FIELDS, 0, StoreVO.FIELDS.length);
		System.arraycopy(MYFIELDS, 0, FIELDS, StoreVO.FIELDS.length, MYFIELDS.length);
	}

	// Resource value
	private int mStoreNameResId = 0;

	/**
	 * The products of this store, in the order they were added. Not part of the cursor columns.
	 */
	private final List<ExtProductVO> mProductList = new ArrayList<ExtProductVO>();

	/**
	 * Constructor for Client side.
	 */
	public ExtStoreVO() {
	}

	/**
	 * Constructor. The products are not part of a cursor row, so the list stays empty.
	 * 
	 * @param cursor
	 */
	public ExtStoreVO(Cursor cursor) {
		fromCursor(cursor);
	}

	public void addProduct(ExtProductVO product) {
		mProductList.add(product);
	}

	/**
	 * @return the products of this store itself, not a copy.
	 */
	public List<ExtProductVO> getExtProductList() {
		return mProductList;
	}

	/**
	 * Automatically fill resource ids based on store code<br/>
	 * 
	 * @param context
	 */
	public void fillResource(Context context) {

		String storeCode = getStoreCode();

		if (!TextUtils.isEmpty(storeCode)) {
			storeCode = storeCode.toLowerCase();

			String packageName = context.getPackageName();

			// String resource
			String resName = MoaiCitySdkConsts.RES_PREFIX_STORE_NAME + storeCode;
			mStoreNameResId = context.getResources().getIdentifier(resName, "string", packageName);
			if (mStoreNameResId == 0) {
				LogUtils.d(TAG, "Can't load string resource(%1$s) for store(%2$s)", resName, storeCode);
			}
		}

	}

	public int getStoreNameResId() {
		return mStoreNameResId;
	}

	/**
	 * @return {@link java.util.ArrayList} The field values of this store.
	 */
	@Override
	public ArrayList<Object> toObjects() {
		ArrayList<Object> superO = super.toObjects();

		// Resource value
		superO.add(mStoreNameResId);

		return superO;
	}

	@Override
	public int fromCursor(Cursor cursor) {
		int column = super.fromCursor(cursor);

		mStoreNameResId = cursor.getInt(column++);

		return column;
	}
}
