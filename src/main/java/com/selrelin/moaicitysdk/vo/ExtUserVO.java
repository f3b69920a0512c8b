/*
 * Extends the account value object with four Facebook fields and carries them through each
 * conversion the base type offers: JSON for the server, a MatrixCursor row and ContentValues for
 * the data provider, and copies. Each conversion runs the UserVO step first and then handles the
 * Facebook values, so the parent's columns or keys come before these four. The column list FIELDS
 * is built once, in a static block, from UserVO.FIELDS, and toObjects and fromCursor must keep
 * that same order.
 */
package com.selrelin.moaicitysdk.vo;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's user: the account plus the Facebook identity that facebookconnect and facebooksignup
 * send to the server. A user is logged in once it has a UserKey; the guest has none, so the logs
 * and props a guest makes carry no UserKey either.
 */
public class ExtUserVO extends UserVO {
	
	/**
	 * Keys of the server JSON; the FIELD_ names below are the cursor and ContentValues column
	 * names, which differ in case.
	 */
	protected static final String JSON_FACEBOOKID = "FacebookId";
	protected static final String JSON_FACEBOOKACCESSTOKEN = "FacebookAccessToken";
	protected static final String JSON_FACEBOOKFIRSTNAME = "FacebookFirstName";
	protected static final String JSON_FACEBOOKLASTNAME = "FacebookLastName";
	
	public static final String FIELD_FACEBOOKID = "facebookId";
	public static final String FIELD_FACEBOOKACCESSTOKEN = "facebookAccessToken";
	public static final String FIELD_FACEBOOKFIRSTNAME = "facebookFirstName";
	public static final String FIELD_FACEBOOKLASTNAME = "facebookLastName";
	
	private static final String[] MYFIELDS = {
		FIELD_FACEBOOKID,
		FIELD_FACEBOOKACCESSTOKEN,
		FIELD_FACEBOOKFIRSTNAME,
		FIELD_FACEBOOKLASTNAME
	};
	
	/**
	 * The columns of UserVO followed by MYFIELDS, in the order toObjects appends them.
	 */
	public static final String[] FIELDS = new String[UserVO.FIELDS.length + MYFIELDS.length];
	
	static {
		// Parent columns go first. When UserVO.FIELDS has n entries, facebookId sits at index n
		// and facebookLastName at n + 3, the same positions toObjects fills and fromCursor reads.
		System.arraycopy(UserVO.FIELDS, 0, FIELDS, 0, UserVO.FIELDS.length);
		System.arraycopy(MYFIELDS, 0, FIELDS, UserVO.FIELDS.length, MYFIELDS.length);
	}
	
	private String facebookId;
	private String facebookAccessToken;
	private String facebookFirstName;
	private String facebookLastName;
	
	
	public ExtUserVO() {
		super();
	}
	
	/**
	 * Copies vo, with its Facebook fields when vo is an ExtUserVO.
	 */
	public ExtUserVO(final UserVO vo) {
		super();
		
		// copy(ExtUserVO) overloads the parent copy rather than overriding it, so the cast is what
		// selects it; called through the static type UserVO, the Facebook fields would stay null.
		if (vo instanceof ExtUserVO) {
			copy((ExtUserVO) vo);
		} else {
			copy(vo);
		}
	}
	
	public ExtUserVO(final Cursor cursor) {
		super();
		
		// Reads the row the cursor is on now, so the caller must first move it to a row whose
		// columns follow FIELDS.
		fromCursor(cursor);
	}
	
	/**
	 * @return true for a MoaiCity member, false for the guest (no UserKey).
	 */
	public boolean isLogin() {
		// TextUtils.isEmpty treats both null and "" as no key.
		return !TextUtils.isEmpty(getUserKey());
	}
	
	/**
	 * Takes the Facebook identity from the JSON of the Graph API's /me. The e-mail is taken only
	 * when this user has none.
	 */
	public void fromFacebookJSON(final JSONObject json) {
		// A missing key overwrites the stored value with null; the access token is not touched
		// here.
		facebookId = json.optString("id", null);
		facebookFirstName = json.optString("first_name", null);
		facebookLastName = json.optString("last_name", null);
		
		if (TextUtils.isEmpty(getEmail())) {
			setEmail(json.optString("email", null));
		}
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws JSONException {
		super.fromJSON(json);
		
		// A key missing from the JSON clears the field to null rather than keeping the old value.
		facebookId = json.optString(JSON_FACEBOOKID, null);
		facebookAccessToken = json.optString(JSON_FACEBOOKACCESSTOKEN, null);
		facebookFirstName = json.optString(JSON_FACEBOOKFIRSTNAME, null);
		facebookLastName = json.optString(JSON_FACEBOOKLASTNAME, null);
	}
	
	@Override
	public JSONObject toJSON() throws JSONException {
		final JSONObject json = super.toJSON();
		
		// JSONObject.put with a null value removes the key, so an unset Facebook field is left out
		// of the JSON.
		json.put(JSON_FACEBOOKID, facebookId);
		json.put(JSON_FACEBOOKACCESSTOKEN, facebookAccessToken);
		json.put(JSON_FACEBOOKFIRSTNAME, facebookFirstName);
		json.put(JSON_FACEBOOKLASTNAME, facebookLastName);
		
		return json;
	}
	
	public void copy(final ExtUserVO vo) {
		super.copy(vo);
		
		facebookId = vo.getFacebookId();
		facebookAccessToken = vo.getFacebookAccessToken();
		facebookFirstName = vo.getFacebookFirstName();
		facebookLastName = vo.getFacebookLastName();
	}
	
	public String getFacebookId() {
		return facebookId;
	}

	public String getFacebookAccessToken() {
		return facebookAccessToken;
	}

	public void setFacebookAccessToken(String facebookAccessToken) {
		this.facebookAccessToken = facebookAccessToken;
	}

	public String getFacebookFirstName() {
		return facebookFirstName;
	}

	public String getFacebookLastName() {
		return facebookLastName;
	}

	@Override
	public String toString() {
		// The access token is not written into this text.
		StringBuilder s = new StringBuilder();
		s.append(super.toString());
		
		s.append("facebookId:");
		if (facebookId == null) {
			s.append("NULL,");
		} else {
			s.append(facebookId).append(",");
		}
		
		s.append("facebookFirstName:");
		if (facebookFirstName == null) {
			s.append("NULL,");
		} else {
			s.append(facebookFirstName).append(",");
		}
		
		s.append("facebookLastName:");
		if (facebookLastName == null) {
			s.append("NULL,");
		} else {
			s.append(facebookLastName).append(",");
		}
		
		return s.toString();
	}
	
	@Override
	public ArrayList<Object> toObjects() {
		final ArrayList<Object> o = super.toObjects();
		
		o.add(facebookId);
		o.add(facebookAccessToken);
		o.add(facebookFirstName);
		o.add(facebookLastName);
		
		return o;
	}
	
	@Override
	public int fromCursor(final Cursor cursor) {
		// super returns the first column after UserVO's. With n parent columns, the Facebook
		// values come from n to n + 3, and n + 4 is returned for any further subclass.
		int index = super.fromCursor(cursor);
		
		facebookId = cursor.getString(index++);
		facebookAccessToken = cursor.getString(index++);
		facebookFirstName = cursor.getString(index++);
		facebookLastName = cursor.getString(index++);
		
		return index;
	}
	
	@Override
	public ContentValues toContentValues() {
		final ContentValues cv = super.toContentValues();
		
		// Keys are the column names from FIELDS, not the JSON keys.
		cv.put(FIELD_FACEBOOKID, facebookId);
		cv.put(FIELD_FACEBOOKACCESSTOKEN, facebookAccessToken);
		cv.put(FIELD_FACEBOOKFIRSTNAME, facebookFirstName);
		cv.put(FIELD_FACEBOOKLASTNAME, facebookLastName);
		
		return cv;
	}
	
	@Override
	public void fromContentValues(final ContentValues cv) {
		super.fromContentValues(cv);
		
		// getAsString returns null for an absent key, so a partial ContentValues clears the
		// missing Facebook fields.
		facebookId = cv.getAsString(FIELD_FACEBOOKID);
		facebookAccessToken = cv.getAsString(FIELD_FACEBOOKACCESSTOKEN);
		facebookFirstName = cv.getAsString(FIELD_FACEBOOKFIRSTNAME);
		facebookLastName = cv.getAsString(FIELD_FACEBOOKLASTNAME);
	}
}
