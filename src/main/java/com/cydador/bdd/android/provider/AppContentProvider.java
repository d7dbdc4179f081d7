/*
 * Answers read-only queries from other components for two fixed URIs: the IM system configuration,
 * and the last message id of each chat room. The configuration comes back as one JSON string with
 * the user's oid added. Matching uses exact Uri equality, so any other URI, including one with an
 * appended path or query, throws UnsupportedOperationException; projection, selection and sort
 * order are ignored. Insert, update, delete and getType do nothing. Settings, account manager and
 * room DAO are looked up on each query through getContext(), so onCreate needs no setup.
 */
package com.cydador.bdd.android.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.belvalia.bdd.provider.BDDProviderContract;
import com.cydador.acc.android.data.chat.Room;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.annotations.EProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EProvider
public class AppContentProvider extends ContentProvider {
    private static final Logger logger = LoggerFactory.getLogger(AppContentProvider.class);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        logger.debug("query operation: " + uri);
        if (uri.equals(BDDProviderContract.ImSystemConfig.URI)) {
            try {
                String imSystemData = getSettings().getImSystemData();
                // getAsJsonObject throws IllegalStateException when the stored data is not a JSON
                // object, which the catch turns into a null cursor.
                JsonObject imSystemJO = new JsonParser().parse(imSystemData).getAsJsonObject();
                imSystemJO.addProperty("userOid", getAccountManager().getUserOid());
                // A single column named "data" with one row holding the whole JSON text.
                MatrixCursor matrixCursor = new MatrixCursor(new String[] { "data" }, 1);
                matrixCursor.newRow().add(imSystemJO.toString());
                return matrixCursor;
            } catch (IllegalStateException e) {
                return null;
            }
        } else if (uri.equals(BDDProviderContract.ChannelContract.URI)) {
            try {
                List<Room> roomList = getRoomDao().queryForAll();
                // The size is only an initial capacity. The fixed "p2p" row comes first, then one
                // row per room with a non-empty last message id, so rooms A ("u1") and B (empty)
                // give rows p2p and A/u1.
                MatrixCursor matrixCursor = new MatrixCursor(new String[] { "tid", "last_message_utid" }, roomList.size());
                matrixCursor.newRow().add("p2p").add(UserDefaultPreference.getLastMessageUTID());
                for (Room room : roomList) {
                    if (StringUtil.isEmpty(room.lastMessageUTID) == false) {
                        matrixCursor.newRow().add(room.tid).add(room.lastMessageUTID);
                    }
                }
                return matrixCursor;
            } catch (SQLException e) {
                return null;
            }
        } else {
            throw new UnsupportedOperationException("unsupported URI: " + uri);
        }
    }

    /**
     * @see android.content.ContentProvider#getType(android.net.Uri)
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * @see android.content.ContentProvider#insert(android.net.Uri, android.content.ContentValues)
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        return null;
    }

    /**
     * @see android.content.ContentProvider#delete(android.net.Uri, java.lang.String, java.lang.String[])
     */
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        return 0;
    }

    /**
     * @see android.content.ContentProvider#update(android.net.Uri, android.content.ContentValues, java.lang.String,
     *      java.lang.String[])
     */
    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        return 0;
    }

    private RoomDao getRoomDao() {
        return RoomDao.INSTANCE;
    }

    private BuddyAccountManager getAccountManager() {
        return BuddyAccountManager_.getInstance_(getContext());
    }

    private SkyMobileSetting_ getSettings() {
        return SkyMobileSetting_.getInstance_(getContext());
    }
}
