package com.selrelin.moaicitysdk.vo;

import android.database.MatrixCursor;

/**
 * A value object that MoaiCityDataProvider can write as one row of a MatrixCursor. The row must
 * follow the FIELDS array of the object's class.
 */
public interface CursorableIntf {

	void toCursor(MatrixCursor cursor);
}
