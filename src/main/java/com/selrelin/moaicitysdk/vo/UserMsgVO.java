/*
 * Converts one message between JSON and fields. fromJSON reads the key, game key, title, content
 * and both times after the BaseVO data, with missing strings set to null and missing times set to
 * 0, and toJSON writes them back under the same keys.
 */
package com.selrelin.moaicitysdk.vo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One piece of news from the server (SyncResponseVO "UserMsgList"): MoaiCity's own when it has no
 * GameKey. ReadTime is kept on the device only, 0 while unread.
 */
public class UserMsgVO extends BaseVO {

	protected static final String JSON_USERMSGKEY = "UserMsgKey";
	protected static final String JSON_GAMEKEY = "GameKey";
	protected static final String JSON_TITLE = "Title";
	protected static final String JSON_CONTENT = "Content";
	protected static final String JSON_BUILDTIME = "BuildTime";
	protected static final String JSON_READTIME = "ReadTime";

	private String userMsgKey;
	private String gameKey;
	private String title;
	private String content;
	private long buildTime;
	private long readTime;

	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);

		userMsgKey = json.optString(JSON_USERMSGKEY, null);
		gameKey = json.optString(JSON_GAMEKEY, null);
		title = json.optString(JSON_TITLE, null);
		content = json.optString(JSON_CONTENT, null);
		buildTime = json.optLong(JSON_BUILDTIME, 0);
		// ReadTime is read like the other fields, so a JSON object without it loads as unread (0),
		// and a value set through setReadTime survives a toJSON then fromJSON round trip.
		readTime = json.optLong(JSON_READTIME, 0);
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();

		// A null gameKey or other null string leaves its key out, and fromJSON turns that back
		// into null.
		json.put(JSON_USERMSGKEY, userMsgKey);
		json.put(JSON_GAMEKEY, gameKey);
		json.put(JSON_TITLE, title);
		json.put(JSON_CONTENT, content);
		json.put(JSON_BUILDTIME, buildTime);
		json.put(JSON_READTIME, readTime);

		return json;
	}

	public String getUserMsgKey() {
		return userMsgKey;
	}

	public String getGameKey() {
		return gameKey;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public long getBuildTime() {
		return buildTime;
	}

	public long getReadTime() {
		return readTime;
	}

	public void setReadTime(long readTime) {
		this.readTime = readTime;
	}
}
