package com.belvalia.xmpp.persistent;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A cached stanza row of the XMPP database, keyed by the stanza's utid.
 */
@DatabaseTable(tableName = StanzaCache.TABLE)
public class StanzaCache implements Serializable {
    public static final String TABLE = "stanza_cache";
    public static final String UTID = "utid";

    @DatabaseField(columnName = UTID, id = true)
    public String utid;
}
