package com.solrotor.android.ormlite.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

/**
 * Base of the app's database helpers, on top of ORMLite's own helper, so the helper can be handed
 * to a new AndroidConnectionSource when the connection source is rebuilt.
 */
public abstract class OrmLiteSqliteOpenHelper extends com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper {

	public OrmLiteSqliteOpenHelper(Context context, String databaseName, CursorFactory factory, int databaseVersion) {
		super(context, databaseName, factory, databaseVersion);
	}

}
