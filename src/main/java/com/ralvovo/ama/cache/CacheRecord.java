package com.ralvovo.ama.cache;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One cached value per key, stored as serialized bytes with the time it was written.
 */
@DatabaseTable(tableName = CacheRecord.TABLE)
public class CacheRecord {
    public static final String TABLE = "cache_record";
    public static final String KEY = "key";
    public static final String UPDATE_TIME = "update_time";
    public static final String DATA = "data";

    /**
     * The key is the primary id, so createOrUpdate replaces an earlier record with the same key.
     */
    @DatabaseField(columnName = KEY, id = true, uniqueIndex = true)
    public String key;

    @DatabaseField(columnName = UPDATE_TIME)
    public long updateTime;

    @DatabaseField(columnName = DATA, dataType = DataType.BYTE_ARRAY)
    public byte[] data;
}
