package com.cydador.acc.android.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belvalia.bdd.provider.ConnectionSourceWrapper;
import com.cydador.acc.android.data.chat.ChatMessage;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.acc.android.data.gcm.GcmNotification;
import com.cydador.bdd.android.data.cache.AppIcon;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyReq;
import com.cydador.bdd.android.data.cache.CCNFaceDevice;
import com.cydador.bdd.android.data.cache.ClockCfg;
import com.cydador.bdd.android.data.cache.GpsCfg;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.StickerPack;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.WifiCfg;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.solrotor.android.ormlite.support.OrmLiteSqliteOpenHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper of the database behind the BddBaseDao DAOs. Each logged-in user has a database file of
 * their own, named after the user oid.
 */
public class AccDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final Logger logger = LoggerFactory.getLogger(AccDatabaseHelper.class);

    private static final String DATABASE_NAME = "acc";
    private static final int DATABASE_VERSION = 1;

    private static final Class<?>[] TABLES = {
            AppIcon.class, Buddy.class, BuddyReq.class, CCNFaceDevice.class, ChatMessage.class, ClockCfg.class,
            Domain.class, GcmNotification.class, GpsCfg.class, Group.class, Member.class, Room.class,
            Sticker.class, StickerPack.class, UserExt.class, WifiCfg.class
    };

    /**
     * Every helper built, so that all of them can be closed when the user changes.
     */
    private static final List<AccDatabaseHelper> helpers = new ArrayList<AccDatabaseHelper>();

    private final ConnectionSourceWrapper connectionSourceWrapper;

    public AccDatabaseHelper(Context context) {
        super(context, acquireDbName(context), null, DATABASE_VERSION);
        connectionSourceWrapper = new ConnectionSourceWrapper(this, connectionSource);
        synchronized (helpers) {
            helpers.add(this);
        }
    }

    /**
     * "acc" followed by the current user oid, or "acc" alone while nobody is logged in.
     */
    public static String acquireDbName(Context context) {
        long userOid = AppDefaultPreference.getAppDefaultCurrentUserOid();
        return userOid > 0 ? DATABASE_NAME + "_" + userOid : DATABASE_NAME;
    }

    /**
     * Closes every helper and drops the one OpenHelperManager holds, so the next DAO access opens
     * the database of the user logged in then.
     */
    public static void releaseAllHelpers() {
        synchronized (OpenHelperManager.class) {
            synchronized (helpers) {
                for (AccDatabaseHelper helper : helpers) {
                    helper.close();
                }
                logger.debug("released " + helpers.size() + " database helpers");
                helpers.clear();
            }
            OpenHelperManager.setHelper(null);
        }
    }

    @Override
    public ConnectionSource getConnectionSource() {
        return connectionSourceWrapper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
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
