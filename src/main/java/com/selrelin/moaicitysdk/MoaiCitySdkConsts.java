/*
 * Holds the SDK's shared constant values in one place: page identifiers, stored-preference keys,
 * tracking page/action/label strings, Facebook settings, resource-name prefixes, intent extra and
 * action names, numeric error codes and request parameter names. Nothing is computed; every member
 * is a static final literal. Members marked public can be read from outside the package, while
 * those with no modifier are visible only inside com.selrelin.moaicitysdk. Many keys are matched
 * by exact string or number, so changing a value makes anything stored or sent under the old value
 * unreachable by the new one.
 */
package com.selrelin.moaicitysdk;

/**
 * The class has no constructor of its own and is neither final nor abstract, so it can be
 * instantiated or extended, though every member is static and is read through the class name.
 */
public class MoaiCitySdkConsts {
	/**
	 * A charset name rather than a Charset object, for APIs that take the encoding as a string.
	 */
	public static final String UTF8 = "UTF-8";
	public static final String PREF_INIT_DATA = "moaicity.init_data";
	/**
	 * The only negative page id; every other PAGE_ value is positive. Ids are grouped by tens: 1
	 * home, 11-16 main sections, 20-25 profile actions, 30-34 sign-in flows, 60 prepaid, and 96-98
	 * for progress and error states.
	 */
	public static final int PAGE_EXIT = -1;
	public static final int PAGE_HOME = 1;
	public static final int PAGE_PROFILE = 11;
	public static final int PAGE_NEWS = 12;
	public static final int PAGE_STORE = 13;
	public static final int PAGE_AWARD = 14;
	public static final int PAGE_MORE_GAMES = 15;
	public static final int PAGE_FACEBOOK = 16;
	/**
	 * Start is 97 and stop is 96, so the progress pair does not run in ascending order. A check
	 * that assumes stop follows start numerically would get it backwards.
	 */
	public static final int PAGE_START_PROGRESS = 97;
	public static final int PAGE_STOP_PROGRESS = 96;
	public static final int PAGE_NETWORD_ERROR = 98;
	public static final int PAGE_CHANGE_AVATAR = 20;
	public static final int PAGE_LINK_FACEBOOK = 21;
	public static final int PAGE_EDIT_PROFILE = 22;
	public static final int PAGE_SWITCH_PROFILE = 23;
	public static final int PAGE_CHANGE_PASSWORD = 24;
	public static final int PAGE_SIGNUP_ANOTHER_ACCOUNT = 25;
	public static final int PAGE_AUTH = 30;
	public static final int PAGE_SIGNUP = 31;
	public static final int PAGE_LOGIN = 32;
	public static final int PAGE_FACEBOOK_SIGNUP = 33;
	public static final int PAGE_GET_PASSWORD = 34;
	public static final int PAGE_PREPAID = 60;
	/**
	 * Shares the value 1 with PAGE_HOME. Message codes and page ids are separate number spaces, so
	 * one switch statement must not test both kinds of value.
	 */
	public static final int MSG_SYNC_FINISH = 1;

	/**
	 * Preference keys from here to the help flag are package-private and all begin with
	 * "moaicity.".
	 */
	static final String PREF_USER_KEY = "moaicity.user_key";
	/**
	 * The constant is named PREF_USER, but the stored key string is "moaicity.auth_token". Lookups
	 * see only the string.
	 */
	static final String PREF_USER = "moaicity.auth_token"; //preference to store login information
	static final String PREF_POINT_LOG = "moaicity.point_log"; //keep track all ponit log
	static final String PREF_USER_POINT = "moaicity.user_point";
	static final String PREF_USER_ITEM = "moaicity.user_item";
	static final String PREF_USER_ACHIEVMENET = "moaicity.user_achievement"; 
	/**
	 * Ends in an underscore and is a prefix, not a full key: appending a suffix such as "abc"
	 * gives the key "moaicity.store_abc".
	 */
	static final String PREF_STORE_PREFIX = "moaicity.store_";
	static final String PREF_DONT_SHOW_HELP = "moaicity.dont_show_help_again";
	
	/**
	 * Public, unlike the package-private preference keys above it, so code outside the package can
	 * use the same key.
	 */
	public static final String PREF_GAMES = "moaicity.games"; 

	/**
	 * Tracking strings follow one pattern: GA_PAGE_ values begin with a slash, while GA_ACTION_
	 * and GA_LABEL_ values do not. A label ending in an underscore reads as a prefix, so appending
	 * error code 113 to GA_LABEL_LOGIN_FAILURE gives "MoaiCity_Login_Failure_113".
	 */
	public static final String GA_CATEGORY = "MoaiCity+";
	public static final String GA_ACTION_AUTH_HINT = "MoaiCity_Auth_Hint";
	public static final String GA_LABEL_AUTH_HINT_EXIT = "MoaiCity_Auth_Hint_Exit";
	public static final String GA_LABEL_AUTH_HINT_DONT_SHOW = "MoaiCity_Auth_Hint_Dont_Show";
	public static final String GA_PAGE_LOGIN = "/MoaiCity_Login";		
	public static final String GA_PAGE_SIGNUP = "/MoaiCity_Signup";
	public static final String GA_PAGE_GET_PASSWORD = "/MoaiCity_GetPassword";
	public static final String GA_ACTION_LOGIN = "MoaiCity_Login";
	public static final String GA_LABEL_LOGIN_FAILURE = "MoaiCity_Login_Failure_";
	public static final String GA_ACTION_GET_PASSWORD = "MoaiCity_Get_Password";
	public static final String GA_LABEL_GET_PASSWORD_FAILURE = "MoaiCity_Get_Password_Failure_";
	public static final String GA_ACTION_SIGNUP = "MoaiCity_Signup";
	public static final String GA_LABEL_SIGNUP_FAILURE = "MoaiCity_Signup_Failure_";
	public static final String GA_ACTION_SIGNUP_FROM_USER_NOT_FOUND = "MoaiCity_Signup_From_UserNotFound";
	public static final String GA_LABEL_SIGNUP_FROM_ACCOUNT_NOT_FOUND = "MoaiCity_Signup_From_AccountNotFound";
	public static final String GA_LABEL_SIGNUP_FROM_EMAIL_NOT_FOUND = "MoaiCity_Signup_From_EmailNotFound";
	public static final String GA_ACTION_PRODUCT = "MoaiCity_Product";
	public static final String GA_LABEL_PRODUCT_MOAIPOINT = "MoaiCity_MoaiPoint_";
	public static final String GA_LABEL_PRODUCT_GAMEPOINT = "MoaiCity_GamePoint_";
	public static final String GA_PAGE_PREFIX = "/MoaiCity_";
	public static final String GA_LABEL_PREFIX = "MoaiCity_";
	public static final String GA_PAGE_PREPAID_PREFIX = "/MoaiCity_Prepaid_";
	/**
	 * The only format pattern here. %1$s is a java.util.Formatter positional argument, so
	 * String.format with the argument "X" gives "/MoaiCity_Prepaid_X_Success". Plain concatenation
	 * would keep the specifier as literal text.
	 */
	public static final String GA_PAGE_PREPAID_SUCCESS = "/MoaiCity_Prepaid_%1$s_Success";
	public static final String GA_PAGE_SWITCH = "/MoaiCity_Switch";
	public static final String GA_ACTION_SWITCH = "MoaiCity_Switch";
	public static final String GA_PAGE_SWITCH_SUCCESS = "/MoaiCity_SwitchSuccess";
	public static final String GA_PAGE_SWITCH_PROFILE = "/MoaiCity_SwitchProfile";
	public static final String GA_PAGE_LOGIN_SUCCESS = "/MoaiCity_LoginSuccess";
	public static final String GA_LABEL_LOGIN_SUCCESS = "MoaiCity_Login_Success";
	public static final String GA_PAGE_SIGNUP_SUCCESS = "/MoaiCity_SignupSuccess";
	public static final String GA_LABEL_SIGNUP_SUCCESS = "MoaiCity_Signup_Success";
	public static final String GA_PAGE_CHANGE_PASSWORD = "/MoaiCity_ChangePassword";
	public static final String GA_ACTION_CHANGE_PASSWORD = "MoaiCity_Change_Password";
	public static final String GA_PAGE_SIGNUP_ANOTHER_ACCOUNT = "/MoaiCity_SignupAnotherAccount";
	public static final String GA_PAGE_CHANGE_PASSWORD_SUCCESS = "/MoaiCity_ChangePasswordSuccess";
	public static final String GA_LABEL_CHANGE_PASSWORD_FAILURE = "MoaiCity_Change_Password_Failure_";
	public static final String GA_LABEL_CHANGE_PASSWORD_SUCCESS = "MoaiCity_Change_Password_Success";
	public static final String GA_PAGE_CHANGE_AVATAR = "/MoaiCity_ChangeAvatar";
	public static final String GA_ACTION_CHANGE_AVATAR = "MoaiCity_Change_Avatar";
	public static final String GA_LABEL_CHANGE_AVATAR_FAILURE = "MoaiCity_Change_Avatar_Failure_";
	public static final String GA_LABEL_CHANGE_AVATAR_SUCCESS = "MoaiCity_Change_Avatar_Success";
	public static final String GA_PAGE_FACEBOOK = "/MoaiCity_Facebook";
	public static final String GA_ACTION_FACEBOOK_CONNECT = "MoaiCity_Facebook_Connect";
	public static final String GA_PAGE_FACEBOOK_CONNECT = "/MoaiCity_FacebookConnect";
	public static final String GA_LABEL_FACEBOOK_CONNECT_FAILURE = "MoaiCity_Facebook_Connect_Failure_";
	public static final String GA_PAGE_FACEBOOK_CONNECT_SUCCESS = "/MoaiCity_FacebookConnectSuccess";
	public static final String GA_LABEL_FACEBOOK_CONNECT_SUCCESS = "MoaiCity_Facebook_Connect_Success";
	public static final String GA_ACTION_FACEBOOK_LINK = "MoaiCity_Facebook_Link";
	public static final String GA_PAGE_FACEBOOK_LINK = "/MoaiCity_FacebookLink";
	public static final String GA_PAGE_FACEBOOK_LINK_SUCCESS = "/MoaiCity_FacebookLinkSuccess";
	public static final String GA_LABEL_FACEBOOK_LINK_FAILURE = "MoaiCity_Facebook_Link_Failure_";
	public static final String GA_LABEL_FACEBOOK_LINK_SUCCESS = "MoaiCity_Facebook_Link_Success";
	public static final String GA_ACTION_FACEBOOK_SWITCH = "MoaiCity_Facebook_Switch";
	public static final String GA_PAGE_FACEBOOK_SWITCH = "/MoaiCity_FacebookSwitch";
	public static final String GA_PAGE_FACEBOOK_SWITCH_SUCCESS = "/MoaiCity_FacebookSwitchSuccess";
	public static final String GA_LABEL_FACEBOOK_SWITCH_FAILURE = "MoaiCity_Facebook_Switch_Failure_";
	public static final String GA_LABEL_FACEBOOK_SWITCH_SUCCESS = "MoaiCity_Facebook_Switch_Success";
	public static final String GA_PAGE_FACEBOOK_SIGNUP = "/MoaiCity_FacebookSignup";
	public static final String GA_ACTION_FACEBOOK_SIGNUP = "MoaiCity_Facebook_Signup";
	public static final String GA_PAGE_FACEBOOK_SIGNUP_SUCCESS = "/MoaiCity_FacebookSignupSuccess";
	public static final String GA_LABEL_FACEBOOK_SIGNUP_FAILURE = "MoaiCity_Facebook_Signup_Failure_";
	public static final String GA_LABEL_FACEBOOK_SIGNUP_SUCCESS = "MoaiCity_Facebook_Signup_Success";
	public static final String GA_ACTION_MORE_GAMES = "MoaiCity_More_Games";
	/**
	 * Both more-games labels are prefixes and need a suffix appended to name a particular game.
	 */
	public static final String GA_LABEL_MORE_GAMES_CHECKOUT_PREFIX = "MoaiCity_More_Games_CheckOut_";
	public static final String GA_LABEL_MORE_GAMES_PLAY_PREFIX = "MoaiCity_More_Games_Play_";
	public static final String GA_PAGE_GET_PASSWORD_SUCCESS = "/MoaiCity_GetPasswordSuccess";
	public static final String GA_LABEL_GET_PASSWORD_SUCCESS = "MoaiCity_Get_Password_Success";
	public static final String GA_ACTION_ACHIEVEMENT = "MoaiCity_Achevement";
	public static final String GA_ACTION_POINTEVENT = "MoaiCity_PointEvent";
	public static final String GA_ACTION_NEWS = "MoaiCity_News";
	public static final String GA_LABEL_NEWS_READ = "MoaiCity_News_Read";
	

	
	/**
	 * final fixes only the array reference, not its elements. Writing into an element changes the
	 * list seen by every reader, so it should be treated as read-only. The three strings are
	 * Facebook permission names.
	 */
	public static final String[] FACEBOOK_AUTH_PERMISSION = new String[] 
					{ 
						"email", 
						"user_birthday",
						"publish_stream" 
					};

	public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * The Android package name of the Facebook app, usable where the platform identifies an
	 * installed app by package.
	 */
	public static final String FACEBOOK_APP_PACKAGENAME = "com.facebook.katana";
	
	public static final int AVATAR_SIZE = 200;
	public static final int AVATAR_ROUND = 20;
	
	/**
	 * Resource-name prefixes ending in an underscore; appending a code forms a full name, so
	 * "product_icon_" plus "gold" becomes "product_icon_gold". RES_MONEY_ICON, by contrast, is
	 * already a complete name.
	 */
	static final String RES_PREFIX_ACHIEVEMENT_ICON = "achievement_icon_";
	static final String RES_PREFIX_ACHIEVEMENT_NAME = "achievement_name_";
	static final String RES_PREFIX_ACHIEVEMENT_DESP = "achievement_desp_";
	static final String RES_PREFIX_PRODUCT_ICON = "product_icon_";
	static final String RES_PREFIX_PRODUCT_NAME = "product_name_";
	static final String RES_PREFIX_PRODUCT_DESP = "product_desp_";
	static final String RES_PREFIX_STORE_NAME = "store_name_";
	public static final String RES_MONEY_ICON = "money_icon"; //the icon of money
	/**
	 * Only a simple class name with no package qualifier, so a lookup that needs a fully qualified
	 * name must add one.
	 */
	static final String HELPER_CLASS_NAME = "MoaiCitySdkHelper";
	/**
	 * A prefix for point-event codes, joined with a suffix in the same way as the resource
	 * prefixes.
	 */
	static final String MORE_GAME_POINT_EVENT_PREFIX = "more_game_";
	/**
	 * Extra names share the prefix "moaicity.intent.extra.", and action names share
	 * "moaicity.intent.action." with an upper-case suffix. Sender and receiver must use the
	 * identical string for a value or broadcast to match.
	 */
	static final String EXTRA_ACHIEVEMENT_FILTER = "moaicity.intent.extra.achievement_filter";
	static final String EXTRA_STORE_CODES = "moaicity.intent.extra.store_codes";
	static final String EXTRA_PAGE = "moaicity.intent.extra.page";
	static final String EXTRA_POINT = "moaicity.intent.extra.point";
	static final String EXTRA_ITEM = "moaicity.intent.extra.item";
	static final String EXTRA_ORDERID = "moaicity.intent.extra.orderid";

	static final String ACTION_SYNC = "moaicity.intent.action.SYNC";
	static final String ACTION_PERSISTENCE = "moaicity.intent.action.PERSISTENCE";
	static final String ACTION_REFRESH_UI = "moaicity.intent.action.REFRESH_UI";
	static final String ACTION_STORE_FINISH = "moaicity.intent.action.STORE_FINISH";
	static final String ACTION_STORE_REFRESH = "moaicity.intent.action.STORE_REFRESH";
	static final String ACTION_PURCHASED_MOAIPOINT = "moaicity.intent.action.PURCHASED_MOAIPOINT";
	static final String ACTION_CANCELED_MOAIPOINT = "moaicity.intent.action.CANCELED_MOAIPOINT";
	static final String ACTION_PRODUCT_VISIBILITY = "moaicity.intent.action.PRODUCT_VISIBILITY";
	
	/**
	 * Error codes 0-3 are general. Each operation then gets its own block: signup 101-108, login
	 * 110-114, store 121-122, buy 130-133, add point 140, Facebook connect 150-151, Facebook
	 * signup 160-167, Facebook link 170-173, task 180-183, exchange 190-200 and password recovery
	 * 210-211. All codes are distinct, so a single code identifies both the operation and the
	 * cause.
	 */
	static final int EC_EXCEPTION = 0;
	static final int EC_NOT_LOGIN = 1;
	static final int EC_PACKAGE_NOT_FOUND = 2;
	static final int EC_PARAMETER_INVALID = 3;
	
	/**
	 * Declaration order is not numeric order: EMPTY is 102 but is listed before EXIST, which is
	 * 101. Compare codes by name, not by position.
	 */
	static final int EC_SIGNUP_NICKNAME_EMPTY = 102;
	static final int EC_SIGNUP_NICKNAME_EXIST = 101;
	static final int EC_SIGNUP_NICKNAME_INVALID = 103;
	static final int EC_SIGNUP_EMAIL_EXIST = 104;
	static final int EC_SIGNUP_EMAIL_EMPTY = 105;
	static final int EC_SIGNUP_EMAIL_INVALID = 106;
	static final int EC_SIGNUP_PASSWORD_EMPTY = 107;
	static final int EC_SIGNUP_PASSWORD_INVALID = 108;
	
	static final int EC_LOGIN_NICKNAME_EMPTY = 110;
	static final int EC_LOGIN_PASSWORD_EMPTY = 111;
	/**
	 * Public, although its login neighbours are package-private, so callers outside the package
	 * can test for this outcome.
	 */
	public static final int EC_LOGIN_USER_NOT_FOUND = 112;
	static final int EC_LOGIN_PASSWORD_NOT_MATCH = 113;
	static final int EC_LOGIN_FACEBOOK_ACCOUNT = 114;
	
	static final int EC_STORE_STORECODES_EMPTY = 121;
	static final int EC_STORE_GAME_NOT_FOUND = 122;
	
	static final int EC_BUY_PRODUCT_CODE_EMPTY = 130;
	static final int EC_BUY_PRODUCT_NOT_FOUND = 131;
	static final int EC_BUY_HAVE_IT = 132;
	static final int EC_BUY_POINT_NOT_ENOUGH = 133;
	
	static final int EC_ADDPOINT_EVENT_NOT_FOUND = 140;
	
	static final int EC_FACEBOOK_CONNECT_USER_EMPTY = 150;
	/**
	 * Public for the same reason as the login "user not found" code. The other Facebook connect
	 * code stays package-private.
	 */
	public static final int EC_FACEBOOK_CONNECT_USER_NOT_FOUND = 151;
	
	static final int EC_FACEBOOK_SIGNUP_USER_EMPTY = 160;
	static final int EC_FACEBOOK_SIGNUP_NICKNAME_EXIST = 161;
	static final int EC_FACEBOOK_SIGNUP_NICKNAME_EMPTY = 162;
	static final int EC_FACEBOOK_SIGNUP_NICKNAME_INVALID = 163;
	static final int EC_FACEBOOK_SIGNUP_EMAIL_EXIST = 164;
	static final int EC_FACEBOOK_SIGNUP_EMAIL_EMPTY = 165;
	static final int EC_FACEBOOK_SIGNUP_EMAIL_INVALID = 166;
	static final int EC_FACEBOOK_SIGNUP_FACEBOOKID_EXIST = 167;
	
	static final int EC_FACEBOOK_LINK_USER_EMPTY = 170;
	static final int EC_FACEBOOK_LINK_ID_EXIST = 171;
	static final int EC_FACEBOOK_LINK_KEY_NULL = 172;
	static final int EC_FACEBOOK_LINK_FACEBOOKID_NULL = 173;
	
	/**
	 * The whole task block, 180-183, is public.
	 */
	public static final int EC_TAKETASK_TASKKEY_EMPTY = 180;
	public static final int EC_TAKETASK_TASKKEY_NOT_FOUND = 181;
	public static final int EC_TAKETASK_MONEY_NOT_ENOUGH = 182;
	public static final int EC_TAKETASK_TAKED = 183;
	
	//机器金币兑换错误
	public static final int EC_EXCHANGE_FROM_GAME_EMPTY = 190;
	/**
	 * The exchange block holds eleven codes, 190 through 200. It is the only block that reaches
	 * into the next ten, ending just below the password block at 210.
	 */
	public static final int EC_EXCHANGE_TO_GAME_EMPTY = 191;
	public static final int EC_EXCHANGE_AMOUNT_EMPTY = 192;
	public static final int EC_EXCHANGE_AMOUNT_IS_NOT_NUMBER = 193;
	public static final int EC_EXCHANGE_SAME_GAME = 194;
	public static final int EC_EXCHANGE_FROM_GAME_NOT_FOUND = 195;
	public static final int EC_EXCHANGE_TO_GAME_NOT_FOUND = 196;
	public static final int EC_EXCHANGE_MONEY_NOT_ENOUGH = 197;
	public static final int EC_EXCHANGE_NEED_MOAI = 198;
	public static final int EC_EXCHANGE_AMOUNT_MUST_GREAT_ZERO = 199;
	public static final int EC_EXCHANGE_TOAMOUNT_MUST_GREAT_ZERO = 200;

	
	/**
	 * Password-recovery codes use 210-211, directly after the exchange block.
	 */
	public static final int EC_GET_PASSWORD_EMAIL_EMPTY = 210;
	public static final int EC_GET_PASSWORD_USER_NOT_FOUND = 211;
	
	/**
	 * Parameter names are request field keys. Several constants hold the same text: signup and
	 * login both use "nickname", "password", "imei" and "locale"; signup and password recovery
	 * both use "email"; and three Facebook constants use "user". Changing one constant does not
	 * change the others that share its text.
	 */
	public static final String PARAM_SYNC = "sync";
	public static final String PARAM_PACKAGENAME = "packageName";
	
    public static final String PARAM_SIGNUP_PASSWORD = "password";
    public static final String PARAM_SIGNUP_NICKNAME = "nickname";
    public static final String PARAM_SIGNUP_EMAIL = "email";
    public static final String PARAM_SIGNUP_IMEI = "imei";
    public static final String PARAM_SIGNUP_LOCALE = "locale";
    public static final String PARAM_SIGNUP_CLIENTBUILDTIME = "clientbuildtime";
    
    public static final String PARAM_LOGIN_NICKNAME = "nickname";
    public static final String PARAM_LOGIN_PASSWORD = "password";
    public static final String PARAM_LOGIN_IMEI = "imei";
    public static final String PARAM_LOGIN_LOCALE = "locale";
    
    public static final String PARAM_BUY_PRODUCT_CODE = "productCode";
    
    public static final String PARAM_ADDPOINT_EVENTCODE = "eventCode";
    public static final String PARAM_ADDPOINT_POINT = "point";
    
    public static final String PARAM_CHANGE_PASSWORD_OLD = "oldPassword";
    public static final String PARAM_CHANGE_PASSWORD_NEW = "newPassword";
    
    public static final String PARAM_FACEBOOK_SIGNUP_USER = "user";
    public static final String PARAM_FACEBOOK_LINK_USER = "user";
    public static final String PARAM_FACEBOOK_LOGIN_USER = "user";
    
    public static final String PARAM_GET_PASSWORD_EMAIL = "email";
    
    /**
     * The field key for a task, paired with the 180-183 error block.
     */
    public static final String PARAM_TASKKEY = "taskkey";
    
    /**
     * The three field keys for an exchange, matching the 190-200 codes above, which cover each key
     * being empty, not found or invalid.
     */
    public static final String PARAM_EXCHANGE_FROM_GAME_KEY = "fromGameKey";
    public static final String PARAM_EXCHANGE_TO_GAME_KEY = "toGameKey";
    public static final String PARAM_EXCHANGE_AMOUNT = "amount";
    
    public static final String PARAM_AVATAR_FILE = "avatarFile";
    
    /**
     * EXTRA_JSON and EXTRA_FILENAME are public, while their "2" counterparts are package-private.
     * All four share the "moaicity.intent.extra." prefix used above.
     */
    public static final String EXTRA_JSON = "moaicity.intent.extra.json";
    static final String EXTRA_JSON2 = "moaicity.intent.extra.json2";
    public static final String EXTRA_FILENAME = "moaicity.intent.extra.filename";
    static final String EXTRA_FILENAME2 = "moaicity.intent.extra.filename2";
    
    /**
     * A bare property name with no "moaicity" prefix, so anything keyed by it shares the plain
     * word "coins".
     */
    public static final String MOAISLOTS_COIN_PROP_NAME = "coins";
}
