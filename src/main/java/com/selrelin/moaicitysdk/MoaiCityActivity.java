/*
 * Hosts the SDK's in-app screens for a game: a header with back, home and prepaid buttons, a
 * profile bar with nickname, two money balances and an avatar, and a fragment container whose page
 * toFragment picks from an integer page code. toFragment is the router used by onCreate, the
 * header clicks and the avatar upload task. It shares the last shown fragment name and the
 * progress overlay with onBackPressed through fields. Billing callbacks map purchased items to
 * point amounts and pass them to MoaiCityService. Avatar changes run pickPhoto, then
 * onActivityResult and findPickFile, then ProcessAvatarTask, which resizes, uploads and caches the
 * image before refreshAvatar redraws it.
 */
package com.selrelin.moaicitysdk;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.selrelin.common.activity.SelrelinAnalyticsFragmentActivity;
import com.selrelin.common.exception.ApiException;
import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.common.utils.Base64;
import com.selrelin.common.utils.BillingUtils;
import com.selrelin.common.utils.FileUtils;
import com.selrelin.common.utils.GraphUtils;
import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.fragment.AchievementFragment;
import com.selrelin.moaicitysdk.fragment.AuthFragment;
import com.selrelin.moaicitysdk.fragment.BaseFragment;
import com.selrelin.moaicitysdk.fragment.ChangePasswordFragment;
import com.selrelin.moaicitysdk.fragment.FacebookSignupFragment;
import com.selrelin.moaicitysdk.fragment.GetPasswordFragment;
import com.selrelin.moaicitysdk.fragment.HomeFragment;
import com.selrelin.moaicitysdk.fragment.LoginFragment;
import com.selrelin.moaicitysdk.fragment.MoreGameFragment;
import com.selrelin.moaicitysdk.fragment.NetworkErrorDialogFragment;
import com.selrelin.moaicitysdk.fragment.NewsFragment;
import com.selrelin.moaicitysdk.fragment.PrepaidFragment;
import com.selrelin.moaicitysdk.fragment.ProfileFragment;
import com.selrelin.moaicitysdk.fragment.ProgressFragment;
import com.selrelin.moaicitysdk.fragment.SignupFragment;
import com.selrelin.moaicitysdk.fragment.StoreFragment;
import com.selrelin.moaicitysdk.vo.ExtUserVO;
import com.selrelin.moaicitysdk.vo.UserPointVO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class MoaiCityActivity extends SelrelinAnalyticsFragmentActivity implements
    View.OnClickListener, FragmentManager.OnBackStackChangedListener {

  static final String TAG = MoaiCityActivity.class.getSimpleName();

  /**
   * Request code for the Facebook login flow; it differs from RC_PHOTO_PICKED so the switch in
   * onActivityResult can route each result to its handler.
   */
  public static final int RC_FACEBOOK_LOGIN = 2;

  /**
   * Crop settings passed as extras by pickPhoto: a square 1:1 crop at the avatar size. They are
   * protected, so a subclass can change them before pickPhoto runs.
   */
  protected int outputX = MoaiCitySdkConsts.AVATAR_SIZE;
  protected int outputY = MoaiCitySdkConsts.AVATAR_SIZE;
  protected int aspectX = 1;
  protected int aspectY = 1;
  protected boolean return_data = false;
  protected boolean scale = true;
  protected boolean faceDetection = true;
  protected boolean circleCrop = false;

  /**
   * Facebook SDK instance returned by getFacebook; onActivityResult passes RC_FACEBOOK_LOGIN
   * results to this same instance.
   */
  protected final Facebook mFacebook = new Facebook("YOUR_FACEBOOK_APP_ID");

  /**
   * Filter and receiver for the refresh broadcast. The action is added in onCreate, registration
   * happens in onStart and unregistration in onStop, so the two calls stay paired.
   */
  private final IntentFilter mFilter = new IntentFilter();
  private final RefreshBroadcastReceiver mReceiver = new RefreshBroadcastReceiver();

  /**
   * Simple class name of the fragment last placed by toFragment, used to skip a request for the
   * page already on screen; onBackPressed clears it so the page left behind can be opened again.
   */
  private String mLastFragmentName = null;
  private View mProfileLayout;
  private TextView mNickname, mGameMoney, mMoaiMoney;
  private ImageView mAvatar;
  /**
   * Progress overlay currently added by toFragment, or null; removeProgressFragment removes it and
   * resets this field.
   */
  private Fragment mProgressFragment;
  /**
   * Name of the crop output file in the external storage root; pickPhoto deletes and recreates it,
   * and findPickFile reads it back.
   */
  private static final String TEMP_PHOTO_FILE = "tempPhoto.jpg";
  protected static final int RC_PHOTO_PICKED = 1;
  private ImageButton mHeaderHome, mPrepaid;
  /**
   * Back stack name given only to the home page transaction, so popping to it inclusive clears
   * home and every page above it.
   */
  private static final String BACK_STACK_HOME = "Home";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The refresh action is added here, before onStart registers the receiver with this filter.
    mFilter.addAction("moaicity.intent.action.REFRESH_UI");
    MoaiCitySDK.init(getApplicationContext());
    super.onCreate(savedInstanceState);
    getSupportFragmentManager().addOnBackStackChangedListener(this);
    // requestWindowFeature has to come before setContentView, since Android rejects window
    // features requested after content is set; the full-screen flag hides the status bar.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.moaicity);

    mProfileLayout = findViewById(R.id.profile_layout);
    mMoaiMoney = (TextView) findViewById(R.id.moai_money);
    mGameMoney = (TextView) findViewById(R.id.game_money);
    mNickname = (TextView) findViewById(R.id.nickname);
    mAvatar = (ImageView) findViewById(R.id.avatar);
    mAvatar.setOnClickListener(this);

    ImageButton back = (ImageButton) findViewById(R.id.header_back);
    back.setOnClickListener(this);

    mHeaderHome = (ImageButton) findViewById(R.id.header_home);
    mHeaderHome.setOnClickListener(this);

    mPrepaid = (ImageButton) findViewById(R.id.prepaid);
    mPrepaid.setOnClickListener(this);

    String[] args = null;
    // Default page is home (1); the auth page (30) returns to the game (-1)
    int page = getIntent().getIntExtra("moaicity.intent.extra.page", MoaiCitySdkConsts.PAGE_HOME);
    // For the auth page the args are a null prompt and the exit page code as a string, the same
    // two-element shape toFragment builds for profile and prepaid when no user is logged in.
    if (page == MoaiCitySdkConsts.PAGE_AUTH) {
      args = new String[] {null, String.valueOf(MoaiCitySdkConsts.PAGE_EXIT)};
    }

    // When the start page is a fragment page, its transaction goes on the back stack, so one entry
    // exists on the first back press and onBackPressed then finishes the activity.
    toFragment(page, args);
    setupMoneyIcon();
    refreshProfileBar();
    refreshAvatar();
  }

  private void setupMoneyIcon() {
    String resName = "money_icon";
    // getIdentifier looks up a drawable named money_icon in the app's own package and returns 0
    // when there is none; the layout's default game money icon is then kept.
    int moneyIconId = getResources().getIdentifier(resName, "drawable", this.getPackageName());
    if (moneyIconId > 0) {
      ImageView moneyIcon = (ImageView) findViewById(R.id.game_money_icon);
      moneyIcon.setImageResource(moneyIconId);
    }
  }

  /**
   * Negative balances are clamped before display, so a point value of -5 shows as 0. Nickname and
   * Moai money come from MoaiCitySDK, game money from MoaiCitySdkUtils.
   */
  public void refreshProfileBar() {
    /* Nickname */
    mNickname.setText(MoaiCitySDK.getUser().getNickname());

    /* MoaiMoney */
    UserPointVO moaiUpVo = MoaiCitySDK.getMoaiCityUserPoint();
    long point = moaiUpVo.getPoint();
    point = Math.max(0, point);
    mMoaiMoney.setText(String.valueOf(point));

    /* GameMoney */
    point = MoaiCitySdkUtils.getUserPoint(getApplicationContext());
    point = Math.max(0, point);
    mGameMoney.setText(String.valueOf(point));
  }

  public void refreshAvatar() {
    // The default icon is set first so a previous avatar is not left on screen while a download
    // runs or if it fails.
    mAvatar.setImageResource(R.drawable.moaicity_icon_avatar);
    String avatarURL = MoaiCitySDK.getUser().getAvatarURL();
    if (TextUtils.isEmpty(avatarURL)) {
      LogUtils.d(TAG, "Avatar URL is empty");
    } else {
      // A cache file that is missing, or that BitmapFactory cannot decode, both start a background
      // download; DownloadAvatarTask redraws the view when it finishes.
      File avatarFile = MoaiCitySdkUtils.getCacheFile(getApplicationContext(), avatarURL);
      if (avatarFile == null) {
        LogUtils.d(TAG, "Local Avatar File is null, Download it, Avatar URL: %1$s", avatarURL);
        new DownloadAvatarTask().execute();
      } else {
        Bitmap avatarBitmap = BitmapFactory.decodeFile(avatarFile.getPath());
        if (avatarBitmap == null) {
          LogUtils.d(TAG, "Cannot Decode Local Avatar File, Download it, Avatar File: %1$s",
              avatarFile.getPath());
          new DownloadAvatarTask().execute();
        } else {
          mAvatar.setImageBitmap(avatarBitmap);
        }
      }
    }
  }

  public void setProfileVisible(boolean isVisible) {
    mProfileLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  public void setHeaderHomeVisible(boolean isVisible) {
    mHeaderHome.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  public void setPrepaidEnable(boolean isEnable) {
    mPrepaid.setEnabled(isEnable);
  }

  public Facebook getFacebook() {
    return mFacebook;
  }

  @Override
  protected void onStart() {
    super.onStart();
    registerReceiver(mReceiver, mFilter);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Broadcasts sent while the activity is stopped are not received; the views change only on a
    // later broadcast or a direct call to refreshAvatar and refreshProfileBar.
    unregisterReceiver(mReceiver);
  }

  @Override
  public void onClick(final View v) {
    int viewId = v.getId();
    // The header back button finishes at once, whatever is on the back stack, unlike the system
    // back key handled in onBackPressed.
    if (viewId == R.id.header_back) {
      finish(); // Back to Game
    } else if (viewId == R.id.header_home) {
      toFragment(MoaiCitySdkConsts.PAGE_HOME);
    } else if (viewId == R.id.prepaid) {
      toFragment(MoaiCitySdkConsts.PAGE_PREPAID);
    } else if (viewId == R.id.avatar) {
      // The avatar opens the profile page, which toFragment swaps for the auth page when no user
      // is logged in.
      toFragment(MoaiCitySdkConsts.PAGE_PROFILE);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // On debuggable builds the menu key dumps the current user and each pool to the log; the key
    // event is still passed on to the superclass.
    if (keyCode == KeyEvent.KEYCODE_MENU
        && SysUtils.isDebuggable(this.getApplicationContext())) {
      LogUtils.d(TAG, MoaiCitySdkUtils.getUser().toString());
      UserPointPool.print();
      UserItemPool.print();
      UserAchievementPool.print();
      UserGamePropPool.print();
      UserMoaiPointPool.print();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onBackStackChanged() {
  }

  @Override
  public void onBackPressed() {
    int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
    // With one entry left, popping it would empty the fragment container, so the activity finishes
    // instead and control returns to the game.
    if (backStackCount == 1) {
      // Back to Game
      finish();
    } else {
      FragmentTransaction trans =
          getSupportFragmentManager().beginTransaction();
      // Any progress overlay is removed first; it was added without a back stack entry, so popping
      // the stack would leave it on screen.
      removeProgressFragment(trans);
      super.onBackPressed();
      mLastFragmentName = null; // 重置
    }
  }

  public void cleanFragment() {
    // Pops the home entry and everything above it in one call; the pop is asynchronous and runs
    // when the fragment manager next executes pending operations.
    getSupportFragmentManager().popBackStack(BACK_STACK_HOME,
        FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  // Pages: -1 back to game, 1 home, 11 profile, 12 news, 13 store, 14 achievements,
  // 15 more games, 16 Facebook page, 20 pick photo, 23 switch profile, 24 change password,
  // 25 add account, 30 auth, 31 signup, 32 login, 33 Facebook signup, 34 get password,
  // 60 prepaid, 96 close progress, 97 open progress, 98 network error
  public void toFragment(final int which, String... args) {
    LogUtils.d(TAG, "To Fragment: %1$s, Args: %2$s", which, Arrays.toString(args));
    // viewPage stays null unless a branch sets its own analytics name; backStackName stays null
    // except for home, so other pages go on the stack unnamed.
    String viewPage = null;
    String backStackName = null;
    final FragmentTransaction trans =
        getSupportFragmentManager().beginTransaction();
    BaseFragment fragment;
    // Branches that open no fragment (exit, the Facebook page, photo picking, progress start and
    // stop, and unknown codes) return before the shared replace step below, leaving this
    // transaction uncommitted.
    if (which == MoaiCitySdkConsts.PAGE_EXIT) {
      setResult(RESULT_OK);
      finish(); // Back to Game
      return;
    } else if (which == MoaiCitySdkConsts.PAGE_HOME) {
      fragment = new HomeFragment();
      // Clears any earlier home entry and all pages above it before this home is added under the
      // same name, so the stack never holds two home entries.
      getSupportFragmentManager().popBackStack(BACK_STACK_HOME,
          FragmentManager.POP_BACK_STACK_INCLUSIVE);
      backStackName = BACK_STACK_HOME;
    } else if (which == MoaiCitySdkConsts.PAGE_PROFILE) {
      // Profile needs a logged-in user; otherwise the auth page is shown with a prompt and this
      // page's code, replacing any args the caller passed.
      if (MoaiCitySDK.getUser().isLogin()) {
        fragment = new ProfileFragment();
      } else {
        fragment = new AuthFragment();
        args = new String[] {getString(R.string.moaicity_profile_login_first),
            String.valueOf(MoaiCitySdkConsts.PAGE_PROFILE)};
      }
    } else if (which == MoaiCitySdkConsts.PAGE_NEWS) {
      fragment = new NewsFragment();
    } else if (which == MoaiCitySdkConsts.PAGE_STORE) {
      fragment = new StoreFragment();
      // Store codes and achievement filters come from the extras of the intent that started the
      // activity, not from args.
      String[] stores = getIntent().getStringArrayExtra("moaicity.intent.extra.store_codes");
      fragment.setStartParameter(stores);
    } else if (which == MoaiCitySdkConsts.PAGE_AWARD) {
      fragment = new AchievementFragment();
      String[] filters = getIntent().getStringArrayExtra(
          "moaicity.intent.extra.achievement_filter");
      fragment.setStartParameter(filters);
    } else if (which == MoaiCitySdkConsts.PAGE_MORE_GAMES) {
      fragment = new MoreGameFragment();
    } else if (which == MoaiCitySdkConsts.PAGE_FACEBOOK) {
      // Opens the page in an external viewer through ACTION_VIEW and leaves the fragment stack
      // unchanged.
      String url = "http://www.facebook.com/moaicity";
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
      startActivity(intent);
      return;
    } else if (which == MoaiCitySdkConsts.PAGE_AUTH) {
      // A logged-in user asking for auth is sent to home, but without the home back stack name,
      // since backStackName is set only in the home branch.
      if (MoaiCitySDK.getUser().isLogin()) {
        fragment = new HomeFragment();
      } else {
        fragment = new AuthFragment();
      }
    } else if (which == MoaiCitySdkConsts.PAGE_SIGNUP) {
      fragment = new SignupFragment();
    } else if (which == MoaiCitySdkConsts.PAGE_LOGIN) {
      fragment = new LoginFragment();
    } else if (which == MoaiCitySdkConsts.PAGE_GET_PASSWORD) {
      fragment = new GetPasswordFragment();
    } else if (which == MoaiCitySdkConsts.PAGE_NETWORD_ERROR) {
      fragment = new NetworkErrorDialogFragment();
    } else if (which == MoaiCitySdkConsts.PAGE_FACEBOOK_SIGNUP) {
      fragment = new FacebookSignupFragment();
    } else if (which == MoaiCitySdkConsts.PAGE_CHANGE_AVATAR) {
      pickPhoto();
      return;
    } else if (which == MoaiCitySdkConsts.PAGE_SWITCH_PROFILE) {
      // Switch profile and add account reuse the login and signup fragments with their own
      // analytics names; because the duplicate check compares class names, asking for switch
      // profile while the login page is current is skipped.
      fragment = new LoginFragment();
      viewPage = "/MoaiCity_SwitchProfile";
    } else if (which == MoaiCitySdkConsts.PAGE_CHANGE_PASSWORD) {
      fragment = new ChangePasswordFragment();
    } else if (which == MoaiCitySdkConsts.PAGE_SIGNUP_ANOTHER_ACCOUNT) {
      fragment = new SignupFragment();
      viewPage = "/MoaiCity_SignupAnotherAccount";
    } else if (which == MoaiCitySdkConsts.PAGE_PREPAID) {
      if (MoaiCitySDK.getUser().isLogin()) {
        fragment = new PrepaidFragment();
      } else {
        fragment = new AuthFragment();
        args = new String[] {getString(R.string.moaicity_prepaid_login_first),
            String.valueOf(MoaiCitySdkConsts.PAGE_PREPAID)};
      }
    } else if (which == MoaiCitySdkConsts.PAGE_START_PROGRESS) {
      // The overlay is looked up by its class-name tag first, so a second start request while it
      // is shown adds nothing; it is added on top of the current page, not replacing it, and gets
      // no back stack entry.
      mProgressFragment =
          getSupportFragmentManager()
              .findFragmentByTag(ProgressFragment.class.getSimpleName());
      if (mProgressFragment == null) {
        mProgressFragment = new ProgressFragment();
        trans.add(R.id.fragment_container, mProgressFragment, mProgressFragment
            .getClass().getSimpleName());
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss does not throw when called after the activity state has been
        // saved, which can happen when the upload task finishes while the activity is in the
        // background.
        trans.commitAllowingStateLoss();
      }
      return;
    } else if (which == MoaiCitySdkConsts.PAGE_STOP_PROGRESS) {
      removeProgressFragment(trans);
      return;
    } else {
      return;
    }
    // If the requested page's class matches the last one shown, for example two taps on the news
    // page, the second logs View Same Page: NewsFragment, nothing is committed and args are not
    // applied.
    if (fragment.getClass().getSimpleName().equals(mLastFragmentName)) {
      LogUtils.d(TAG, "View Same Page: %1$s", mLastFragmentName);
      return;
    } else {
      mLastFragmentName = fragment.getClass().getSimpleName();
      // The args reach the new fragment before the transaction is committed.
      fragment.setStartParameter(args);
      trans.replace(R.id.fragment_container, fragment, fragment.getClass()
          .getSimpleName());
      trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
      // Each page change is added to the back stack so system back undoes it; only home carries a
      // name.
      trans.addToBackStack(backStackName);
      trans.commit();
      if (viewPage == null) {
        // Default analytics name is the class name minus its Fragment suffix: NewsFragment gives
        // /MoaiCity_NewsFragment, then the last 8 characters are cut to leave /MoaiCity_News.
        viewPage =
            "/MoaiCity_" + fragment.getClass().getSimpleName();
        viewPage =
            viewPage.substring(0,
                viewPage.length() - "Fragment".length());
      }
      trackPageView(viewPage);
    }
  }

  /**
   * Removes the tracked overlay with the caller's transaction and commits it; when no overlay is
   * tracked the transaction is left uncommitted. Any exception from remove or commit is ignored
   * and the field is cleared either way, so a later start request looks the overlay up by tag
   * again.
   */
  private void removeProgressFragment(final FragmentTransaction trans) {
    if (mProgressFragment != null) {
      try {
        trans.remove(mProgressFragment);
        trans.commitAllowingStateLoss();
      } catch (Exception e) {
        // Nothing
      }
      mProgressFragment = null;
    }
  }

  @Override
  protected void onPurchased(final BillingUtils.PurchaseItem item, final String orderId) {
    super.onPurchased(item, orderId);
    // The page name embeds the enum constant's name, e.g. /MoaiCity_Prepaid_moaicoin100_Success,
    // and is tracked before any point lookup, so it is recorded even for items that grant no
    // points.
    String page = String.format("/MoaiCity_Prepaid_%1$s_Success", item.name());
    AnalyticsUtils.trackPageView(page);
    long point = findMoaiPoint(item);
    LogUtils.d(TAG,
        "onPurchased: %1$s, MoaiPoint: %2$s, OrderId: %3$s, PageView: %4%s",
        item.name(), point, orderId, page);
    // Coin items are checked first; only if that gives 0 are slot items tried, and an item
    // matching neither ends here without contacting the service. For moaislots15000 in a MoaiSlots
    // app, findMoaiPoint gives 0 and findMoaiSlotsPoint gives 15000.
    if (point <= 0) {
      point = findMoaiSlotsPoint(item);
      if (point <= 0) {
        return;
      }
    }
    // The purchase is handed to MoaiCityService by an explicit intent carrying points, order id
    // and item name.
    Intent intent = new Intent(getApplicationContext(), MoaiCityService.class);
    intent.setAction("moaicity.intent.action.PURCHASED_MOAIPOINT");
    intent.putExtra("moaicity.intent.extra.point", point);
    intent.putExtra("moaicity.intent.extra.orderid", orderId);
    intent.putExtra("moaicity.intent.extra.item", item.name());
    startService(intent);
  }

  @Override
  protected void onCanceled(final BillingUtils.PurchaseItem item, final String orderId) {
    super.onCanceled(item, orderId);
    long moaiPoint = findMoaiPoint(item);
    LogUtils.d(TAG, "onCanceled: %1$s, MoaiPoint: %2$s", item.name(), moaiPoint);
    // Same gating as onPurchased: the cancel is forwarded only when the item is a coin item or, in
    // a MoaiSlots app, a slots item.
    if (moaiPoint <= 0) {
      long moaiSlotPoint = findMoaiSlotsPoint(item);
      if (moaiSlotPoint <= 0) {
        return;
      }
    }
    Intent intent = new Intent(getApplicationContext(), MoaiCityService.class);
    intent.setAction("moaicity.intent.action.CANCELED_MOAIPOINT");
    intent.putExtra("moaicity.intent.extra.point", moaiPoint);
    intent.putExtra("moaicity.intent.extra.orderid", orderId);
    startService(intent);
  }

  /**
   * Maps the four coin items to the points they grant; every other item gives 0, which callers
   * read as not a coin item.
   */
  private long findMoaiPoint(final BillingUtils.PurchaseItem item) {
    long point = 0;
    switch (item) {
    case moaicoin100:
      point = 100;
      break;
    case moaicoin220:
      point = 220;
      break;
    case moaicoin350:
      point = 350;
      break;
    case moaicoin600:
      point = 600;
      break;
    default:
      break;
    }
    return point;
  }

  private long findMoaiSlotsPoint(final BillingUtils.PurchaseItem item) {
    long point = 0;
    // Slot items count only in an app that MoaiCitySdkUtils reports as MoaiSlots; elsewhere every
    // item gives 0.
    if (MoaiCitySdkUtils.isMoaiSlots(getApplicationContext())) {
      switch (item) {
      case moaislots5000:
        point = 5000;
        break;
      case moaislots15000:
        point = 15000;
        break;
      case moaislots25000:
        point = 25000;
        break;
      case moaislots35000:
        point = 35000;
        break;
      case moaislots50000:
        point = 50000;
        break;
      case moaislots80000:
        point = 80000;
        break;
      default:
        break;
      }
    }
    return point;
  }

  /**
   * Launches an image content picker with crop extras under RC_PHOTO_PICKED, and the result
   * arrives in onActivityResult. When external storage is not ready there is no temp file, so a
   * toast is shown and no picker starts; a missing picker app is reported by catching
   * ActivityNotFoundException.
   */
  public void pickPhoto() {
    try {
      final Intent intent =
          new Intent(Intent.ACTION_GET_CONTENT, null);
      intent.setType("image/*");
      intent.putExtra("crop", "true");
      intent.putExtra("aspectX", aspectX);
      intent.putExtra("aspectY", aspectY);
      intent.putExtra("outputX", outputX);
      intent.putExtra("outputY", outputY);
      intent.putExtra("scale", scale);
      intent.putExtra("return-data", return_data);
      // A file left by an earlier pick is removed first, so only this pick's output is found.
      new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE).delete();
      // getAvatarTempFile recreates the file just deleted, leaving it empty; findPickFile later
      // treats a non-empty file as the cropper's output.
      File tempFile = getAvatarTempFile();
      if (tempFile == null) {
        Toast.makeText(
            this.getApplicationContext(),
            R.string.moaicity_profile_io_issue,
            Toast.LENGTH_LONG).show();
        return;
      }
      // The crop output is directed to that file as PNG; with return_data false the image is not
      // expected inside the result intent.
      intent.putExtra("output", Uri.fromFile(tempFile));
      intent.putExtra("outputFormat",
          Bitmap.CompressFormat.PNG.toString());
      // The value is inverted because this extra asks to turn detection off.
      intent.putExtra("noFaceDetection", !faceDetection); // no face detection
      if (circleCrop) {
        intent.putExtra("circleCrop", true);
      }
      startActivityForResult(intent, RC_PHOTO_PICKED);
    } catch (ActivityNotFoundException anfe) {
      Toast.makeText(
          this.getApplicationContext(),
          R.string.moaicity_profile_photo_picker_not_found,
          Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Returns the temp file in the external storage root, created if absent, or null only when
   * SysUtils reports storage not ready. A failed create still returns the File after a toast and
   * log, and createNewFile leaves an existing file untouched.
   */
  private File getAvatarTempFile() {
    File file = null;
    if (SysUtils.isSdcardReady()) {
      file = new File(Environment.getExternalStorageDirectory(),
          TEMP_PHOTO_FILE);
      try {
        file.createNewFile();
      } catch (IOException e) {
        Toast.makeText(getApplicationContext(),
            R.string.moaicity_profile_io_issue,
            Toast.LENGTH_LONG).show();
        LogUtils.e(TAG, "Create Tmp File in SDCARD Failure", e);
      }
    }
    return file;
  }

  /**
   * Process Avatar after Pick Photo.
   */
  private class ProcessAvatarTask extends ApiAsyncTask {

    /**
     * Starts as the picked file's path and is rewritten in doInBackground to the processed PNG in
     * the cache directory; getParameters and onResponse both read this field.
     */
    private String mAvatarFilePath;

    public ProcessAvatarTask(final Context context, final String avatarFilePath) {
      super(context);
      mAvatarFilePath = avatarFilePath;
    }

    @Override
    protected void onPreExecute() {
      // Shows the progress overlay before the resize and upload work begins; onSuccess and
      // onFailure both stop it.
      toFragment(MoaiCitySdkConsts.PAGE_START_PROGRESS);
    }

    @Override
    protected List<Pair<String, String>> getParameters() {
      // The file is read whole into memory and Base64-encoded as the avatarFile parameter; if
      // reading fails the error is logged and the list is returned without it.
      List<Pair<String, String>> params = new ArrayList<Pair<String, String>>();
      try {
        byte[] bytes = FileUtils.readFileToByteArray(new File(mAvatarFilePath));
        String base64Str = new String(Base64.encodeBase64(bytes, false));
        LogUtils.d(TAG, "Base64, Byte Length: %1$s, Base64 String: %2$s", bytes.length, base64Str);
        params.add(Pair.create("avatarFile", base64Str));
      } catch (IOException e) {
        LogUtils.e(TAG, "Read Avatar File Exception, FilePath: %1$s", e, mAvatarFilePath);
      }
      return params;
    }

    @Override
    protected String getApiURL() {
      return MoaiCitySdkUtils.getApiURL(getApplicationContext())
          + "uploadavatar";
    }

    @Override
    protected ApiException doInBackground(final Void... params) {
      // Decodes with the avatar size as target and, if the result is still larger in either
      // dimension, scale-fit-crops it to the avatar size before rounded corners are drawn on.
      Bitmap bitmap = GraphUtils.decodeLargeImage(mAvatarFilePath, MoaiCitySdkConsts.AVATAR_SIZE,
          MoaiCitySdkConsts.AVATAR_SIZE);
      if (bitmap.getWidth() > MoaiCitySdkConsts.AVATAR_SIZE
          || bitmap.getHeight() > MoaiCitySdkConsts.AVATAR_SIZE) {
        bitmap = GraphUtils.scaleFitCropBitmap(bitmap, MoaiCitySdkConsts.AVATAR_SIZE,
            MoaiCitySdkConsts.AVATAR_SIZE);
      }
      bitmap = GraphUtils.getRoundedCornerBitmap(bitmap, MoaiCitySdkConsts.AVATAR_ROUND);
      String ext = FileUtils.getExtension(mAvatarFilePath);
      // A non-PNG extension is replaced so the name matches the PNG data saved below:
      // tempPhoto.jpg becomes tempPhoto.png.
      if (!"png".equalsIgnoreCase(ext)) {
        mAvatarFilePath = mAvatarFilePath.substring(0, mAvatarFilePath.length() - ext.length()) + "png";
      }
      // Written to the app cache so the picked file itself is never overwritten.
      mAvatarFilePath = new File(getCacheDir(), new File(mAvatarFilePath).getName()).getPath();
      // Saved before the superclass call, so any read of mAvatarFilePath after this point, as in
      // getParameters, sees the processed PNG rather than the original pick.
      GraphUtils.saveImage(bitmap, mAvatarFilePath, 100);
      return super.doInBackground(params);
    }

    @Override
    protected void onResponse(final String responseString) throws Exception {
      // The response is parsed as a user object; the result of updateUser is only logged, and the
      // cache copy below runs whether or not it succeeded.
      ExtUserVO userVo = new ExtUserVO();
      userVo.fromJSON(new JSONObject(responseString));
      boolean isSuccess = UserPool.getInstance().updateUser(getApplicationContext(), userVo);
      if (isSuccess) {
        LogUtils.d(TAG, "Upload Avatar Success, Avatar URL: %1$s", userVo.getAvatarURL());
      } else {
        LogUtils.d(TAG, "Upload Avatar Failure");
      }
      // Replace the cached avatar with the uploaded file
      String destFilePath = MoaiCitySdkUtils.getCacheFilePath(
          getApplicationContext(), userVo.getAvatarURL());
      File destFile = new File(destFilePath);
      FileUtils.deleteQuietly(destFile);
      FileUtils.copyFile(new File(mAvatarFilePath), destFile);
      LogUtils.d(TAG, "Copy Avatar File %1$s -> %2$s ", mAvatarFilePath, destFile.getPath());
    }

    @Override
    protected void onSuccess() {
      // Redraws the avatar from the updated user data, then removes the overlay and reports
      // success.
      AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Change_Avatar", "MoaiCity_Change_Avatar_Success", 1);
      refreshAvatar();
      toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
      Toast.makeText(getApplicationContext(),
          R.string.moaicity_upload_avatar_success, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onFailure(final ApiException e) {
      AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_Change_Avatar", "MoaiCity_Change_Avatar_Failure_" + e.getErrorCode(), 0);
      // The overlay is removed before choosing the message: with a connection a failure toast is
      // shown, without one the network error page opens instead.
      toFragment(MoaiCitySdkConsts.PAGE_STOP_PROGRESS);
      if (SysUtils.isNetworkConnected(getApplicationContext())) {
        Toast.makeText(getApplicationContext(),
            R.string.moaicity_upload_avatar_failure, Toast.LENGTH_LONG).show();
      } else {
        toFragment(MoaiCitySdkConsts.PAGE_NETWORD_ERROR);
      }
    }
  }

  /**
   * Resolves a content Uri to a file path through the MediaStore DATA column; managedQuery ties
   * the cursor to the activity's lifecycle, and only the first row is read.
   */
  private String getPath(final Uri uri) {
    String[] projection = {MediaStore.Images.Media.DATA};
    Cursor cursor = managedQuery(uri, projection, null, null, null);
    int column_index =
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    cursor.moveToFirst();
    return cursor.getString(column_index);
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode,
      final Intent data) {
    LogUtils.d(TAG, "onActivityResult, RequestCode: %1$s, ResultCode: %2$s", requestCode, resultCode);
    super.onActivityResult(requestCode, resultCode, data);
    // Results for other request codes go only to the superclass call above.
    switch (requestCode) {
    case RC_PHOTO_PICKED:
      // A cancelled or failed pick does nothing; a successful one with no usable file shows a
      // short toast, otherwise the processing task starts with the file's path.
      if (resultCode == RESULT_OK) {
        File pickedFile = findPickFile(data);
        if (pickedFile == null) {
          Toast.makeText(getApplicationContext(),
              R.string.moaicity_profile_no_photo_picked,
              Toast.LENGTH_SHORT).show();
        } else {
          new ProcessAvatarTask(getApplicationContext(), pickedFile.getPath()).execute();
        }
      }
      break;
    case RC_FACEBOOK_LOGIN:
      // Facebook login results are handed to the shared SDK instance, which completes its pending
      // authorization.
      getFacebook().authorizeCallback(requestCode, resultCode, data);
      break;
    }
  }

  /**
   * Picks the source file in order: null data gives null; a non-empty temp file from the cropper
   * is used as is; otherwise the image Uri in the result is resolved through MediaStore and
   * accepted only if that file exists and is non-empty. A picker that ignores the output extra
   * leaves the temp file at length 0, so the Uri path is used.
   */
  private File findPickFile(final Intent data) {
    File pickedFile = null;
    if (data == null) {
      LogUtils.d(TAG, "Null data, but RESULT_OK, from image picker!");
    } else {
      pickedFile = getAvatarTempFile();
      long length = pickedFile == null ? 0 : pickedFile.length();
      LogUtils.d(TAG, "Get File Length: %1$s", length);
      if (length <= 0) {
        // Get from Image Path
        Uri selectedImageUri = data.getData();
        if (selectedImageUri == null) {
          LogUtils.d(TAG, "Cannot find Image URI in Intent");
          return null;
        }
        LogUtils.d(TAG, "URI: %1$s", selectedImageUri);
        String selectedImagePath = getPath(selectedImageUri);
        LogUtils.d(TAG, "Image Path: %1$s", selectedImagePath);
        if (TextUtils.isEmpty(selectedImagePath)) {
          LogUtils.d(TAG, "Cannot find Image Path");
          pickedFile = null;
        } else {
          pickedFile = new File(selectedImagePath);
          if (!pickedFile.exists() || pickedFile.length() == 0) {
            LogUtils.d(TAG,
                "Image File has problem, isExist: %1$s, File Length: %2$s",
                pickedFile.exists(), pickedFile.length());
            pickedFile = null;
          }
        }
      }
    }
    return pickedFile;
  }

  /**
   * Downloads the current user's avatar into the cache in the background, then decodes the cached
   * file in onPostExecute and shows it; if either step fails the default icon set by refreshAvatar
   * stays. The avatar URL is read again after the download, so the lookup uses the user's URL at
   * that moment.
   */
  private class DownloadAvatarTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(final Void... params) {
      String avatarURL = MoaiCitySDK.getUser().getAvatarURL();
      LogUtils.d(TAG, "Download Avatar: %1$s", avatarURL);
      MoaiCitySdkUtils.downloadFile(MoaiCityActivity.this
          .getApplicationContext(), avatarURL);
      return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
      String avatarURL = MoaiCitySDK.getUser().getAvatarURL();
      File avatarFile = MoaiCitySdkUtils.getCacheFile(
          getApplicationContext(), avatarURL);
      if (avatarFile == null) {
        LogUtils.d(TAG, "Local Avatar File is null, Avatar URL: %1$s",
            avatarURL);
      } else {
        Bitmap avatarBitmap = BitmapFactory.decodeFile(avatarFile.getPath());
        if (avatarBitmap == null) {
          LogUtils
              .d(TAG,
                  "Cannot Decode Local Avatar File, Avatar File: %1$s",
                  avatarFile.getPath());
        } else {
          mAvatar.setImageBitmap(avatarBitmap);
        }
      }
    }
  }

  /**
   * Redraws the avatar and profile bar when the refresh action arrives; it updates this activity's
   * views directly as an inner class.
   */
  private class RefreshBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
      String action = intent.getAction();
      LogUtils.d(TAG, "RefreshBroadcastReceiver receive Action: %1$s", action);
      if ("moaicity.intent.action.REFRESH_UI".equals(action)) {
        refreshAvatar();
        refreshProfileBar();
      }
    }
  }
}
