package com.belvalia.xmpp.persistent;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * An XMPP channel row of the XMPP database, keyed by its id.
 */
@DatabaseTable(tableName = Channel.TABLE)
public class Channel implements Serializable {
    public static final String TABLE = "channel";
    public static final String _ID = "_id";

    @DatabaseField(columnName = _ID, id = true)
    public String id;
}
