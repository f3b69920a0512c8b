/*
 * Builds the achievement page once per onCreateView: it takes every achievement from the helper,
 * keeps those that pass the code filter, sorts them by ascending order and inflates one row for
 * each. Each row reads the current user's reach flag and count from UserAchievementPool. The
 * filter is filled by setStartParameter, so it only takes effect if that runs before onCreateView.
 */
package com.selrelin.moaicitysdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrelin.moaicitysdk.ExtAchievementVO;
import com.selrelin.moaicitysdk.MoaiCitySdkUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.UserAchievementPool;
import com.selrelin.moaicitysdk.vo.UserAchievementVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Page 14: the game's achievements in their order, each with the current user's progress.
 */
public class AchievementFragment extends BaseFragment {

	/**
	 * Achievement codes to show; empty shows all.
	 */
	private final Set<String> mFilterSet = new HashSet<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.achievement, container, false);
		// The list is built synchronously below, so the loading view is hidden at once.
		v.findViewById(R.id.achievement_loading).setVisibility(View.GONE);

		ViewGroup list = (ViewGroup) v.findViewById(R.id.achievement_layout);
		List<ExtAchievementVO> achievements = getAchievements();
		// With no achievements, a single text view is added in place of rows and the loop below
		// adds nothing.
		if (achievements.isEmpty()) {
			TextView empty = new TextView(getActivity());
			empty.setText(R.string.moaicity_achievement_empty);
			list.addView(empty);
		}
		for (ExtAchievementVO aVo : achievements) {
			list.addView(makeAchievementItem(inflater, list, aVo));
		}
		return v;
	}

	private List<ExtAchievementVO> getAchievements() {
		List<ExtAchievementVO> result = new ArrayList<ExtAchievementVO>();
		ExtAchievementVO[] all = MoaiCitySdkUtils.getHelper().getAllAchievements();
		for (ExtAchievementVO aVo : all) {
			// An empty filter passes every achievement; a filter holding only "A" keeps only code
			// A.
			if (mFilterSet.isEmpty() || mFilterSet.contains(aVo.getAchievementCode())) {
				result.add(aVo);
			}
		}
		Collections.sort(result, new Comparator<ExtAchievementVO>() {

			@Override
			public int compare(ExtAchievementVO a, ExtAchievementVO b) {
				// Ascending order; Collections.sort is stable, so achievements with equal order
				// keep the helper's order.
				return Long.valueOf(a.getOrder()).compareTo(Long.valueOf(b.getOrder()));
			}
		});
		return result;
	}

	private View makeAchievementItem(LayoutInflater inflater, ViewGroup parent, ExtAchievementVO aVo) {
		View item = inflater.inflate(R.layout.achievement_item, parent, false);

		UserAchievementVO uaVo = UserAchievementPool.getUserAchievement(aVo.getAchievementCode());
		// No user record means not reached, with a count of 0.
		boolean isReach = uaVo != null && uaVo.isReach();
		long count = uaVo == null ? 0 : uaVo.getReachCount();

		// A resource id of 0 or less leaves the layout's default icon.
		if (aVo.getAchievementIconResId() > 0) {
			((ImageView) item.findViewById(R.id.achievement_item_icon)).setImageResource(aVo
					.getAchievementIconResId());
		}

		TextView name = (TextView) item.findViewById(R.id.achievement_item_name);
		if (aVo.getAchievementNameResId() > 0) {
			name.setText(aVo.getAchievementNameResId());
		} else {
			name.setText(R.string.moaicity_achievement_name_default);
		}

		TextView desp = (TextView) item.findViewById(R.id.achievement_item_desp);
		if (aVo.getAchievementDespResId() > 0) {
			desp.setText(aVo.getAchievementDespResId());
		} else {
			// Without a description the line is hidden rather than shown empty.
			desp.setVisibility(View.GONE);
		}

		((TextView) item.findViewById(R.id.achievement_item_point)).setText(String.valueOf(aVo.getPoint()));
		((ImageView) item.findViewById(R.id.achievement_item_point_icon))
				.setImageResource(isReach ? R.drawable.achievement_icon_on : R.drawable.achievement_icon_off);

		// One-off achievements (require count 0) have no progress to show
		ProgressBar progress = (ProgressBar) item.findViewById(R.id.achievement_item_progress);
		TextView progressText = (TextView) item.findViewById(R.id.achievement_item_progress_text);
		if (aVo.getRequireCount() <= 0) {
			progress.setVisibility(View.GONE);
			progressText.setVisibility(View.GONE);
		} else {
			// A reached achievement shows full progress; otherwise the count is capped at the
			// requirement. With a requirement of 5: count 3 shows 3/5, count 7 shows 5/5, and
			// reached with count 2 shows 5/5.
			long shown = isReach ? aVo.getRequireCount() : Math.min(count, aVo.getRequireCount());
			// ProgressBar takes int values, so the long requirement and progress are cast.
			progress.setMax((int) aVo.getRequireCount());
			progress.setProgress((int) shown);
			progressText.setText(shown + "/" + aVo.getRequireCount());
		}
		return item;
	}

	/**
	 * Achievement codes to show; null or empty values leave the filter as it is.
	 */
	@Override
	public void setStartParameter(String... values) {
		// A null array returns at once and null codes are skipped; codes add to the filter across
		// calls and are never removed.
		if (values == null) {
			return;
		}
		for (String code : values) {
			if (code != null) {
				mFilterSet.add(code);
			}
		}
	}
}
