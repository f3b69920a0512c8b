package com.selrelin.moaicitysdk.vo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of all MoaiCity value objects. It holds no field of its own, so every conversion here is a
 * default that adds no value. A subclass overrides only the conversions it is used with, calling
 * super first and then adding its own values (cursor values in its FIELDS order).
 * MoaiCityDataProvider builds its cursors from the subclass FIELDS only, so this class adds no
 * column, no JSON key and no parcel value. Only the subclasses that declare a CREATOR write
 * themselves to a Parcel; the others keep the empty parcel methods here.
 */
public abstract class BaseVO implements Parcelable, CursorableIntf {

	public void fromJSON(final JSONObject json) throws JSONException {
	}

	public JSONObject toJSON() throws JSONException {
		return new JSONObject();
	}

	public void copy(final BaseVO vo) {
	}

	/**
	 * @return the column values of this object, in the order of its class's FIELDS.
	 */
	public ArrayList<Object> toObjects() {
		return new ArrayList<Object>();
	}

	@Override
	public void toCursor(final MatrixCursor cursor) {
		cursor.addRow(toObjects());
	}

	/**
	 * Reads the current row from column 0.
	 * 
	 * @return the index of the first column a subclass reads.
	 */
	public int fromCursor(final Cursor cursor) {
		return 0;
	}

	public ContentValues toContentValues() {
		return new ContentValues();
	}

	public void fromContentValues(final ContentValues cv) {
	}

	public void fromParcel(final Parcel in) {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}

	/**
	 * With no field here, any two value objects are equal at this level when the class declares its
	 * own equals; subclasses compare their own fields after calling this. A class that does not
	 * declare equals compares by identity.
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof BaseVO)) {
			return false;
		}
		try {
			return getClass().getMethod("equals", Object.class).getDeclaringClass() != BaseVO.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
}
