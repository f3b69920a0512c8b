/*
 * Backs a list of other games. setGames drops this app's own entry and wraps each remaining game
 * in a MyGameVO that records whether its package is installed, then refreshes the list. getView
 * fills each recycled row with a preview image, a "new" marker and a button whose label depends on
 * install and point event state. Preview bitmaps are decoded from the SDK cache file for their URL
 * and kept in a map of soft references, so the garbage collector can reclaim them and they are
 * decoded again when needed.
 */
package com.selrelin.moaicitysdk.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.selrelin.common.utils.LogUtils;
import com.selrelin.common.utils.SysUtils;
import com.selrelin.moaicitysdk.MoaiCitySDK;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.vo.ExtGameVO;
import com.selrelin.moaicitysdk.vo.PointEventVO;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreGameAdapter extends BaseAdapter {
	private static final String TAG = MoreGameAdapter.class.getSimpleName();

    private final Context mContext;
	private final LayoutInflater mInflater;

	private final int mPadding;

	private final Handler mHandler;

	/**
	 * Used by setGames to leave out the entry for this app.
	 */
	private final String mMyPackageName;

    private final List<MyGameVO> mGameList = new ArrayList<MyGameVO>();
    /**
     * Entries are never removed; when a referent has been cleared, the next row that shows that
     * URL reloads it from the cache file.
     */
    private final Map<String,SoftReference<Bitmap>> mIconMap = new HashMap<String,SoftReference<Bitmap>>();

    public MoreGameAdapter(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
		mInflater = LayoutInflater.from(mContext);
		mPadding = (int) mContext.getResources().getDimension(R.dimen.padding);
		mMyPackageName = mContext.getPackageName();
	}

	/**
	 * The list is cleared first, so passing null empties the adapter.
	 */
	public void setGames(List<ExtGameVO> gameList) {
		mGameList.clear();
		if (gameList != null) {
			for (int i = 0; i < gameList.size(); i++) {
				final ExtGameVO gVo = gameList.get(i);
				// This is a prefix match: with an own package "com.x.game.hd", a game "com.x.game"
				// is excluded.
				if (!mMyPackageName.startsWith(gVo.getPackageName())) {
					final MyGameVO vo = new MyGameVO(gVo);
					// Debuggable builds try the plain package name first and then the HD-converted
					// one. Release builds on an HD version check only the converted name.
					if(SysUtils.isDebuggable(mContext)){
						String packageName = gVo.getPackageName();
						vo.isExist = SysUtils.isPackageExist(mContext,packageName);
						if(vo.isExist){
							LogUtils.d(TAG, "isPackageExist: %1$s, isExist: %2$s", packageName, vo.isExist);
						}else {
							if(SysUtils.isHDVersion(mContext)){
								packageName = SysUtils.convertToHDPackageName(packageName);
							}
							vo.isExist = SysUtils.isPackageExist(mContext,packageName);
							LogUtils.d(TAG, "isPackageExist HD: %1$s, isExist: %2$s", packageName, vo.isExist);
						}
					}else {
						String packageName = gVo.getPackageName();
						if(SysUtils.isHDVersion(mContext)){
							packageName = SysUtils.convertToHDPackageName(packageName);
						}
						vo.isExist = SysUtils.isPackageExist(mContext,packageName);
						LogUtils.d(TAG, "isPackageExist: %1$s, isExist: %2$s", packageName, vo.isExist);
					}
                    
					mGameList.add(vo);
				}
			}
		}
		// Called even when nothing was added, so an emptied list redraws.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mGameList.size();
	}

	@Override
	public MyGameVO getItem(int position) {
		return mGameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Uses the ViewHolder pattern: the row is inflated and its views are looked up only when no
	 * recycled view is given.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.more_games_item2, null);
			holder = new ViewHolder();
			holder.preview = (ImageView) convertView.findViewById(R.id.more_game_item_preview);
			holder.button = (Button) convertView.findViewById(R.id.more_game_item_button);
			holder.isNew = (ImageView) convertView.findViewById(R.id.more_game_item_new);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MyGameVO gVo = mGameList.get(position);

		holder.isNew.setVisibility(gVo.isNew() ? View.VISIBLE : View.GONE);

		// Preview
		setupAwardProductIcon(holder.preview, gVo.getPromotionURL());

		// Compound drawables are cleared in every branch because rows are recycled. An installed
		// game shows "play".
		if (gVo.isExist) {
			holder.button.setCompoundDrawables(null, null, null, null);
			holder.button.setText(R.string.moaicity_more_games_play);
		} else {
			final String peCode = MoaiCitySdkUtils.getEarnGameCoinPointEventCode(gVo.getPackageName());
			final PointEventVO peVo = MoaiCitySdkUtils.getHelper().getPointEvent(peCode);
			// Only a point event of type "00" shows a reward: "+" plus the points (such as "+50")
			// until the event has occurred, then "checkout", the same label used when there is no
			// such event.
			if (peVo != null && "00".equals(peVo.getPointEventType()) ) {
				final boolean isOccur = MoaiCitySDK.isPointEventOccur(peCode);
				if(isOccur){
					holder.button.setCompoundDrawables(null, null, null, null);
					holder.button.setText(R.string.moaicity_more_games_checkout);
				}else {
					holder.button.setCompoundDrawables(null, null, null, null);
					holder.button.setText("+" + peVo.getPoint());
				}
			} else {
				holder.button.setCompoundDrawables(null, null, null, null);
				holder.button.setText(R.string.moaicity_more_games_checkout);
			}
		}
		return convertView;
	}

	/**
	 * An empty URL gets the default icon and is never cached.
	 */
	private void setupAwardProductIcon(ImageView previewView, String url) {
		if(TextUtils.isEmpty(url)){
			previewView.setImageResource(R.drawable.moaicity_toast_icon);
			return;
		}
		final SoftReference<Bitmap> previewRef = mIconMap.get(url);
		if (previewRef != null && previewRef.get() != null) {
			previewView.setImageBitmap(previewRef.get());
			LogUtils.d(TAG, "Find Preview Cache: %1$s", url);
		} else {
			final File iconFile = MoaiCitySdkUtils.getCacheFile(mContext, url);
			// Nothing is cached here, so a later view of the same URL tries the file again.
			if (iconFile == null ) {
				previewView.setImageResource(R.drawable.moaicity_toast_icon);
				LogUtils.d(TAG, "Preview Cache not found: %1$s", url);
			} else {
				// decodeFile returns null for an undecodable file; the stored reference then gives
				// null, and the next lookup decodes again.
				final Bitmap icon = BitmapFactory.decodeFile(iconFile.getPath());
				mIconMap.put(url, new SoftReference<Bitmap>(icon));
				previewView.setImageBitmap(icon);
				LogUtils.d(TAG, "Load Preview from: %1$s", url);
			}
		}
	}

    /**
     * Copies an ExtGameVO and adds the installed flag set in setGames; getView reads the field
     * directly.
     */
    public class MyGameVO extends ExtGameVO{
        private boolean isExist;

        public MyGameVO(ExtGameVO vo) {
            super(vo);
        }

        public boolean isExist(){
            return this.isExist;
        }
        
        public void setExist(boolean isExist){
            this.isExist = isExist;
        }
    }

	/**
	 * Caches the row's child views in the row's tag so recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		ImageView preview;
		Button button;
		ImageView isNew;
	}

}
