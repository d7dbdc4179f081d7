/*
 * ORMLite opens the named database at the given version. It calls onCreate for a new file and
 * onUpgrade when the stored version is lower. onUpgrade drops the table, ignoring errors, and then
 * reuses onCreate.
 */
package com.ralvovo.ama.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.sql.SQLException;

/**
 * The database behind DbCacheManager: one table of CacheRecord. Its content is only a cache, so
 * an upgrade simply drops and recreates the table.
 */
public class CacheManagerDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final Logger logger = LoggerFactory.getLogger(CacheManagerDatabaseHelper.class);

    private static final String DATABASE_NAME = "cache_manager.db";
    /**
     * Raising this number makes the next open run onUpgrade, which discards every cached row.
     */
    private static final int DATABASE_VERSION = 1;

    public CacheManagerDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // The table is created only if it is absent, so onCreate still succeeds after
            // onUpgrade failed to drop an existing table.
            TableUtils.createTableIfNotExists(connectionSource, CacheRecord.class);
        } catch (SQLException e) {
            logger.error("cannot create " + CacheRecord.TABLE, e);
            // Wrapped unchecked because the override cannot throw SQLException; opening the
            // database then fails.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true makes the drop ignore errors such as a missing table.
            TableUtils.dropTable(connectionSource, CacheRecord.class, true);
        } catch (SQLException e) {
            logger.warn("cannot drop " + CacheRecord.TABLE, e);
        }
        onCreate(database, connectionSource);
    }
}
