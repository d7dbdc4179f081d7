/*
 * Maps one read_receipt row: its own primary key id, the message_id string, a timestamp and a
 * sender user oid. No index or foreign key is declared on message_id.
 */
package com.cydador.acc.android.data.chat;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = ReadReceipt.TABLE)
public class ReadReceipt {
    public static final String TABLE = "read_receipt";
    public static final String _ID = "_id";
    public static final String MESSAGE_ID = "message_id";
    public static final String TIMESTAMP = "timestamp";
    public static final String FROM = "from_user_oid";

    @DatabaseField(columnName = _ID, id = true, uniqueIndex = true)
    @Expose
    public String id;

    @DatabaseField(columnName = MESSAGE_ID)
    @Expose
    public String messageId;

    @DatabaseField(columnName = TIMESTAMP)
    @Expose
    public long timestamp;

    /**
     * A primitive long, so unlike ChatMessage.from it cannot hold null.
     */
    @DatabaseField(columnName = FROM)
    @Expose
    public long from;
}
