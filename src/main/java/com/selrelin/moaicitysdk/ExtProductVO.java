package com.selrelin.moaicitysdk;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.text.TextUtils;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.moaicitysdk.vo.ProductVO;

import java.util.ArrayList;

public class ExtProductVO extends ProductVO {

  /*
   * Other fields
   */
  // Resource value
  public static final String FIELD_PRODUCT_ICON_RES_ID = "productIconResId";
  public static final String FIELD_PRODUCT_NAME_RES_ID = "productNameResId";
  public static final String FIELD_PRODUCT_DESP_RES_ID = "productDespResId";

  // Client only value
  public static final String FIELD_VISIBILITY_ID = "visibility";
  public static final String FIELD_BUYABLE_COUNT = "buyableCount";
  public static final String FIELD_SELLABLE_COUNT = "sellableCount";

  // Resource value
  private static final String[] MYFIELDS = { FIELD_PRODUCT_ICON_RES_ID, FIELD_PRODUCT_NAME_RES_ID,
      FIELD_PRODUCT_DESP_RES_ID };
  /**
   * MYFIELDS must stay ahead of MYFIELDS2, in the same order toObjects appends them and fromCursor
   * reads them.
   */
  private static final String[] MYFIELDS2 = { // Client only value
  FIELD_VISIBILITY_ID, // int
      FIELD_BUYABLE_COUNT, // int
      FIELD_SELLABLE_COUNT // int
      };

  /**
   * A Collection of All fields
   */
  public static final String[] FIELDS = new String[ProductVO.FIELDS.length + MYFIELDS.length
      + MYFIELDS2.length];

  // Initial all fields.
  static {
    // FIELDS lists the ProductVO fields, then the three resource ids, then the three client-only
    // values. If ProductVO.FIELDS has n entries, FIELDS has n + 6.
    System.arraycopy(ProductVO.FIELDS, 0, FIELDS, 0, ProductVO.FIELDS.length);
    System.arraycopy(MYFIELDS, 0, FIELDS, ProductVO.FIELDS.length, MYFIELDS.length);
    System.arraycopy(MYFIELDS2, 0, FIELDS, ProductVO.FIELDS.length + MYFIELDS.length,
        MYFIELDS2.length);
  }

  // Resource value
  private int mProductIconResId = 0;
  private int mProductNameResId = 0;
  private int mProductDespResId = 0;

  // Client only
  private MoaiCitySDK.PRODUCT_VISIBILITY mVisibility = MoaiCitySDK.PRODUCT_VISIBILITY.VISIBLE;
  private int mBuyableCount = 0;
  private int mSellableCount = 0;

  /**
   * Constructor for Client side.
   */
  public ExtProductVO() {
  }

  /**
   * Constructor.
   * 
   * @param cursor
   */
  public ExtProductVO(Cursor cursor) {
    // The cursor's columns must follow FIELDS order.
    fromCursor(cursor);
  }

  /**
   * Constructor.
   * 
   * @param in
   *          - serialized in a {@link Parcel}
   */
  public ExtProductVO(Parcel in) {
    // Only the ProductVO part is read from the Parcel. The six extra fields keep their defaults: 0
    // and VISIBLE.
    super(in);
  }

  public ExtProductVO(ProductVO vo) {
    copy(vo);
  }

  /**
   * Get the visibility of this product. It determine if this product is visible to current user.<br>
   * 
   * @see MoaiCitySDK.PRODUCT_VISIBILITY for the return value.
   * @return The visibility of this product.
   */
  public MoaiCitySDK.PRODUCT_VISIBILITY getVisibility() {
    return mVisibility;
  }

  /**
   * 
   * Set the visibility of this product. It determine if this product is visible to current user.<br>
   * 
   * @see MoaiCitySDK.PRODUCT_VISIBILITY for available value.
   * @param visibility
   *          - The visibility of this product.
   */
  public void setVisibility(MoaiCitySDK.PRODUCT_VISIBILITY visibility) {
    this.mVisibility = visibility;
  }

  /**
   * Get buyable quantity of this product detail of current user.<br/>
   * 
   * @return the buyable count
   */
  public int getBuyableCount() {
    return mBuyableCount;
  }

  public void setBuyableCount(int buyableCount) {
    this.mBuyableCount = buyableCount;
  }

  /**
   * Get sellable quantity of this product detail of current user.<br/>
   * 
   * @return the sellable count
   */
  public int getSellableCount() {
    return mSellableCount;
  }

  public void setSellableCount(int sellableCount) {
    this.mSellableCount = sellableCount;
  }

  /**
   * Automatically fill resource ids based on product code<br/>
   * 
   * @param context
   */
  public void fillResource(Context context) {

    String productCode = getProductCode();

    if (!TextUtils.isEmpty(productCode)) {
      // Lowercased to match resource naming. Product code "ABC" looks up product_icon_abc,
      // product_name_abc and product_desp_abc. An empty code leaves the existing ids unchanged.
      productCode = productCode.toLowerCase();

      String packageName = context.getPackageName();

      // Image resource
      String resName = "product_icon_" + productCode;
      mProductIconResId = context.getResources().getIdentifier(resName, "drawable", packageName);
      // getIdentifier returns 0 when no such resource exists. The field then stays 0, and callers
      // must check for it before using the id.
      if (mProductIconResId == 0) {
        LogUtils.d(TAG, "Can't load drawable resource(%1$s) for product(%2$s)", resName,
            productCode);
      }

      // String resource
      resName = "product_name_" + productCode;
      mProductNameResId = context.getResources().getIdentifier(resName, "string", packageName);
      if (mProductNameResId == 0) {
        LogUtils.d(TAG, "Can't load string resource(%1$s) for product(%2$s)", resName, productCode);
      }

      resName = "product_desp_" + productCode;
      mProductDespResId = context.getResources().getIdentifier(resName, "string", packageName);
      if (mProductDespResId == 0) {
        LogUtils.d(TAG, "Can't load string resource(%1$s) for product(%2$s)", resName, productCode);
      }

    }

  }

  public int getProductIconResId() {
    return mProductIconResId;
  }

  public int getProductNameResId() {
    return mProductNameResId;
  }

  public int getProductDespResId() {
    return mProductDespResId;
  }

  /**
   * @return {@link java.util.ArrayList} The field values of this product.
   */
  @Override
  public ArrayList<Object> toObjects() {
    ArrayList<Object> superO = super.toObjects();

    /* Routine fields */
    // Resource value
    superO.add(mProductIconResId);
    superO.add(mProductNameResId);
    superO.add(mProductDespResId);

    // Client only value
    superO.add(mVisibility.ordinal());
    superO.add(mBuyableCount);
    superO.add(mSellableCount);

    return superO;
  }

  /**
   * Initial instance with SQLite result set.<br/>
   * 
   * @param cursor
   * @return int
   */
  @Override
  public int fromCursor(Cursor cursor) {
    // super.fromCursor returns the next unread column. The six reads below must follow in the
    // order toObjects appends, and the returned index lets a subclass continue.
    int column = super.fromCursor(cursor);

    mProductIconResId = cursor.getInt(column++);
    mProductNameResId = cursor.getInt(column++);
    mProductDespResId = cursor.getInt(column++);

    MoaiCitySDK.PRODUCT_VISIBILITY[] visibilitys = MoaiCitySDK.PRODUCT_VISIBILITY.values();
    // A stored value outside the range of PRODUCT_VISIBILITY.values() throws
    // ArrayIndexOutOfBoundsException.
    mVisibility = visibilitys[cursor.getInt(column++)];
    mBuyableCount = cursor.getInt(column++);
    mSellableCount = cursor.getInt(column++);

    return column;
  }
}
