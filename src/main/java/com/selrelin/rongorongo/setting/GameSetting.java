/*
 * Gathers app-wide constants in one place: dialog ids numbered from 100, activity result codes
 * numbered from 200, log tags and ad placement tags, plus a few bare string values. It holds only
 * static final fields and no logic.
 */
package com.selrelin.rongorongo.setting;

public class GameSetting {

	public static final String HOTU			= "HOTU";

	public static final String TRUE		= "true";
	
	/**
	 * Dialog
	 */
	public static final int DIALOG_AUTH   			= 100;
	public static final int DIALOG_LOGIN 			= 101;
	public static final int DIALOG_EQUIP	 		= 102;
	public static final int DIALOG_ITEM_LIST	 	= 103;
	public static final int DIALOG_ITEM	 			= 104;
	public static final int DIALOG_UNLOCK	 		= 105;
	public static final int DIALOG_SPECIAL_AWARDS	= 106;
	
	/**
	 * ActivityResult
	 */
	public static final int AR_PLAY 			= 200;
	/**
	 * Result codes start at 200, so they stay apart from the dialog ids numbered from 100.
	 */
	public static final int AR_LOGIN 			= 201;
	
	public static final String TAG				= "Rongorongo";

	public static final String ADS_TAG				= "Ads";
	
	/**
	 * Ads Tag
	 */
	public static final String ADS_LOGIN 			= "ADS_LOGIN";
	public static final String ADS_EQUIP 			= "ADS_EQUIP";
	public static final String ADS_ITEM 			= "ADS_ITEM";
	public static final String ADS_ROLE 			= "ADS_ROLE";
	public static final String ADS_MAP 				= "ADS_MAP";
	public static final String ADS_ITEM_LIST 		= "ADS_ITEM_LIST";
	public static final String ADS_UNLOCK 			= "ADS_UNLOCK";
	
	public static final String MATU					= "MATU";
	
}
