package com.cydador.acc.android.data.gcm;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ralvovo.ama.data.NotifyData;

/**
 * A push notification that is still shown, persisted with ORMLite so the notifications can be
 * announced again (for example after a reboot or when the summary is rebuilt). The IM notification
 * is a single row with the fixed id -100; every other row holds one NotifyData of a domain (did),
 * keyed by its seqNo.
 */
@DatabaseTable(tableName = GcmNotification.TABLE)
public class GcmNotification {
    public static final String TABLE = "gcm_notification";
    public static final String _ID = "_id";
    public static final String IS_IM_NOTIFY = "is_im_notify";
    public static final String KEY = "key";
    public static final String NOTIFY_DATA = "notify_data";
    public static final String DID = "did";
    public static final String TIMESTAMP = "timestamp";

    @DatabaseField(columnName = _ID, generatedId = true, allowGeneratedIdInsert = true)
    public Long id;

    @DatabaseField(columnName = IS_IM_NOTIFY)
    public boolean isIMNotify;

    /**
     * The seqNo of the notify data; null for the IM row.
     */
    @DatabaseField(columnName = KEY)
    public String key;

    /**
     * The notify data as JSON (NotifyData.toJson()); null for the IM row.
     */
    @DatabaseField(columnName = NOTIFY_DATA)
    public String notifyData;

    @DatabaseField(columnName = DID, index = true)
    public String did;

    /**
     * Milliseconds: the create time of the notify data, or the time of the last IM notification.
     */
    @DatabaseField(columnName = TIMESTAMP)
    public long timestamp;

    public void setId(Long id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return the stored notify data parsed back, or null for the IM row or when it does not parse
     */
    public NotifyData getNotifyData() {
        if (notifyData == null) {
            return null;
        }
        try {
            return NotifyData.fromJsonString(notifyData);
        } catch (Exception e) {
            return null;
        }
    }
}
