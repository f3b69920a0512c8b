/*
 * Holds the store billing protocol's action names, extra keys and bundle keys, and the enums whose
 * ordinals are its numeric codes.
 */
package com.selrelin.billing.google;

/**
 * Names and codes of the store's in-app billing (v2) protocol.
 */
public class Consts {

	/**
	 * The order is the wire format: response code n is the constant with ordinal n, so reordering
	 * changes meaning.
	 */
	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE,
		RESULT_ITEM_UNAVAILABLE, RESULT_DEVELOPER_ERROR, RESULT_ERROR;

		/**
		 * Anything outside 0..6 becomes RESULT_ERROR; for example 2 gives
		 * RESULT_SERVICE_UNAVAILABLE and 9 gives RESULT_ERROR.
		 */
		public static ResponseCode valueOf(int index) {
			ResponseCode[] values = ResponseCode.values();
			if (index < 0 || index >= values.length) {
				return RESULT_ERROR;
			}
			return values[index];
		}
	}

	public enum PurchaseState {
		PURCHASED, CANCELED, REFUNDED;

		public static PurchaseState valueOf(int index) {
			// Unlike ResponseCode.valueOf there is no range check, so an index outside 0..2 throws
			// ArrayIndexOutOfBoundsException.
			return PurchaseState.values()[index];
		}
	}

	public static final String MARKET_PACKAGE_NAME = "com.android.vending";
	/**
	 * Used together with MARKET_PACKAGE_NAME by BillingService to bind.
	 */
	public static final String MARKET_BILLING_SERVICE_ACTION = "com.android.vending.billing.MarketBillingService.BIND";

	// Broadcasts of the store
	public static final String ACTION_NOTIFY = "com.android.vending.billing.IN_APP_NOTIFY";
	public static final String ACTION_RESPONSE_CODE = "com.android.vending.billing.RESPONSE_CODE";
	public static final String ACTION_PURCHASE_STATE_CHANGED = "com.android.vending.billing.PURCHASE_STATE_CHANGED";

	// Their extras
	public static final String NOTIFICATION_ID = "notification_id";
	public static final String INAPP_SIGNED_DATA = "inapp_signed_data";
	public static final String INAPP_REQUEST_ID = "request_id";
	public static final String INAPP_RESPONSE_CODE = "response_code";

	// Request bundle
	public static final String BILLING_REQUEST_METHOD = "BILLING_REQUEST";
	public static final String BILLING_REQUEST_API_VERSION = "API_VERSION";
	public static final String BILLING_REQUEST_PACKAGE_NAME = "PACKAGE_NAME";
	public static final String BILLING_REQUEST_ITEM_ID = "ITEM_ID";
	public static final String BILLING_REQUEST_DEVELOPER_PAYLOAD = "DEVELOPER_PAYLOAD";
	public static final String BILLING_REQUEST_NONCE = "NONCE";
	public static final String BILLING_REQUEST_NOTIFY_IDS = "NOTIFY_IDS";

	// Response bundle
	public static final String BILLING_RESPONSE_RESPONSE_CODE = "RESPONSE_CODE";
	public static final String BILLING_RESPONSE_PURCHASE_INTENT = "PURCHASE_INTENT";
	public static final String BILLING_RESPONSE_REQUEST_ID = "REQUEST_ID";
}
