/*
 * Lists the news from UserMsgPool, newest first, one row per message, with a new marker on unread
 * rows and the content collapsed. The fragment listens for clicks on every row, and each row
 * carries its message object as its tag. A click therefore toggles that row's content and marks
 * the same pooled object read.
 */
package com.selrelin.moaicitysdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrelin.common.utils.AnalyticsUtils;
import com.selrelin.moaicitysdk.R;
import com.selrelin.moaicitysdk.UserMsgPool;
import com.selrelin.moaicitysdk.vo.UserMsgVO;

import java.util.Date;
import java.util.List;

/**
 * Page 12: the news, newest first. A tap opens or closes a message and marks it read.
 */
public class NewsFragment extends BaseFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.list_fragment, container, false);
		// The messages are read synchronously below, so the progress bar is hidden at once.
		v.findViewById(R.id.list_progress_bar_layout).setVisibility(View.GONE);

		List<UserMsgVO> msgs = UserMsgPool.getUserMsgs();
		// The empty text is shown only when there are no messages.
		v.findViewById(R.id.list_empty_text).setVisibility(msgs.isEmpty() ? View.VISIBLE : View.GONE);

		ViewGroup list = (ViewGroup) v.findViewById(R.id.list_list_layout);
		for (UserMsgVO umVo : msgs) {
			list.addView(makeNewsItem(inflater, list, umVo));
		}
		return v;
	}

	private View makeNewsItem(LayoutInflater inflater, ViewGroup parent, UserMsgVO umVo) {
		View item = inflater.inflate(R.layout.news_item, parent, false);

		// Messages of no game are MoaiCity's own
		((ImageView) item.findViewById(R.id.news_item_icon)).setImageResource(TextUtils.isEmpty(umVo
				.getGameKey()) ? R.drawable.moaicity_icon_common_msg : R.drawable.moaicity_icon_game_msg);
		((TextView) item.findViewById(R.id.news_item_title)).setText(umVo.getTitle());
		((TextView) item.findViewById(R.id.news_item_date)).setText(DateFormat.getDateFormat(getActivity())
				.format(new Date(umVo.getBuildTime())));
		((TextView) item.findViewById(R.id.news_item_content)).setText(umVo.getContent());
		// Content starts collapsed; the first tap expands it.
		item.findViewById(R.id.news_item_content).setVisibility(View.GONE);
		item.findViewById(R.id.news_item_new).setVisibility(umVo.getReadTime() > 0 ? View.GONE : View.VISIBLE);

		// The tag is the very object held by the pool, so the read time set by readMsg reaches the
		// stored entry.
		item.setTag(umVo);
		item.setOnClickListener(this);
		return item;
	}

	@Override
	public void onClick(View v) {
		UserMsgVO umVo = (UserMsgVO) v.getTag();
		View content = v.findViewById(R.id.news_item_content);
		// Toggles on every tap, while the read handling below runs only the first time.
		content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

		// Checked here too, so the marker is hidden and the analytics event is sent only once per
		// message.
		if (umVo.getReadTime() <= 0) {
			UserMsgPool.readMsg(getApplicationContext(), umVo);
			v.findViewById(R.id.news_item_new).setVisibility(View.GONE);
			AnalyticsUtils.trackEvent("MoaiCity+", "MoaiCity_News", "MoaiCity_News_Read", 1);
		}
	}
}
