/*
 * Single-method callback that is handed an Android database Cursor.
 */
package com.solrotor.android.ormlite.support;

import android.database.Cursor;

public interface CursorIterator {
	void iterate(Cursor cursor);
}
