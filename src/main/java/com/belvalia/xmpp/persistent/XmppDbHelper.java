/*
 * Opens the SQLite database named xmpp through OrmLite and creates one table per class in TABLES.
 * All of them are created on first creation, and any still missing are created on upgrade.
 */
package com.belvalia.xmpp.persistent;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.solrotor.android.ormlite.support.OrmLiteSqliteOpenHelper;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper of the database behind the XmppBaseDao DAOs: one file shared by all XMPP tables.
 */
public class XmppDbHelper extends OrmLiteSqliteOpenHelper {
    private static final Logger logger = LoggerFactory.getLogger(XmppDbHelper.class);

    private static final String DATABASE_NAME = "xmpp";
    /**
     * Raising this makes onUpgrade run on existing databases.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * A new entity class must be listed here to get a table in either path.
     */
    private static final Class<?>[] TABLES = {
            Channel.class, StanzaCache.class
    };

    public XmppDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            // The failure is rethrown unchecked, so opening the database fails rather than going
            // on with tables missing.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tables added since the old version are created; existing tables are kept as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        logger.debug("upgrade database, version from " + oldVersion + " to " + newVersion);
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
