/*
 * Two-level cache: a small in-memory LruCache of weak references in front of an ORMLite table of
 * serialized records. put writes both levels; get tries memory, then the database, and reloads a
 * database hit into memory with its stored timestamp. Entries 30 days old or older count as misses
 * and are deleted, and each delete also sweeps expired rows. initAfterInject must run first, since
 * every database call goes through the DAO it creates.
 */
package com.ralvovo.ama.cache;

import android.content.Context;
import android.util.LruCache;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbCacheManager {

    private static final Logger logger = LoggerFactory.getLogger(DbCacheManager.class);

    protected Context mContext;

    /**
     * 30 days in milliseconds is 2,592,000,000, above Integer.MAX_VALUE, so the long cast on the
     * first factor keeps the product from overflowing int arithmetic.
     */
    private static final long TIME_TO_LIVE = (long) 30 * 1000 * 60 * 60 * 24;

    /**
     * Holds at most five keys with weakly held values, so the garbage collector may clear an entry
     * early; innerGet then falls back to the database.
     */
    private final LruCache<String, WeakReference<CacheEntry>> mCache = new LruCache<String, WeakReference<CacheEntry>>(5);
    private Dao<CacheRecord, String> cacheRecordDao;

    protected void initAfterInject() {
        CacheManagerDatabaseHelper helper = new CacheManagerDatabaseHelper(mContext);

        try {
            cacheRecordDao = helper.getDao(CacheRecord.class);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, Object data) {
        CacheEntry cacheEntry = new CacheEntry(data);

        mCache.put(key, new WeakReference<CacheEntry>(cacheEntry));
        logger.debug("put() [new cache size]||[key] : " + mCache.size() + "||" + key);

        byte[] serializedData = serialize(data);
        // An object that cannot be serialized lives only in the weakly held memory entry and is
        // never written to the table.
        if (serializedData == null) {
            return;
        }

        CacheRecord cacheRecord = new CacheRecord();
        cacheRecord.key = key;
        cacheRecord.updateTime = cacheEntry.updateTime;
        cacheRecord.data = serializedData;

        try {
            // createOrUpdate replaces an existing row with the same key, so the newest put wins.
            cacheRecordDao.createOrUpdate(cacheRecord);
        } catch (SQLException e) {
            logger.warn("fail to createOrUpdate()", e);
        }
    }

    private byte[] serialize(Object data) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);

            oos.writeObject(data);

            oos.close();

            return baos.toByteArray();
        } catch (Exception e) {
            logger.warn(e.getMessage() + "");
        }

        return null;
    }

    public Object get(String key) {
        try {
            return innerGet(key);
        } catch (IllegalStateException e) {
            // a stored record that can no longer be read is dropped
            logger.warn("", e);

            try {
                cacheRecordDao.deleteById(key);
            } catch (SQLException e1) {
                logger.warn("", e1);
            }

            return null;
        }
    }

    private Object innerGet(String key) {
        CacheEntry cacheEntry = null;
        WeakReference<CacheEntry> weakReference = mCache.get(key);

        if (weakReference != null) {
            cacheEntry = weakReference.get();
        }

        if (cacheEntry != null) {
            logger.debug("get() Memory cache hit - key : " + key);
        } else {
            try {
                CacheRecord cacheRecord = cacheRecordDao.queryForId(key);

                if (cacheRecord == null) {
                    logger.debug("get() DB cache not hit - key : " + key);

                    return null;
                }

                logger.debug("get() DB cache hit - key : " + key);

                Object data = deserialize(cacheRecord.data);

                // A row that cannot be deserialized is deleted, so the next get is a plain miss.
                if (data == null) {
                    remove(key);

                    return null;
                }

                cacheEntry = new CacheEntry(data);
                // Keeps the stored time so expiry counts from the original put, not from this
                // reload.
                cacheEntry.updateTime = cacheRecord.updateTime;

                mCache.put(key, new WeakReference<CacheEntry>(cacheEntry));
            } catch (SQLException e) {
                logger.warn("", e);
            }
        }

        if (cacheEntry != null) {
            // The age check covers memory and database hits alike; for example an entry put 31
            // days ago is deleted and null is returned.
            if (isTimeout(cacheEntry)) {
                logger.debug("get() cache timed out - key : " + key);

                remove(key);

                return null;
            }

            return cacheEntry.data;
        }

        logger.debug("get() cache not hit - key : " + key);

        return null;
    }

    public void cleanAll() {
        try {
            logger.debug("cleaning all DB cache");

            mCache.evictAll();

            // A delete builder with no where clause removes every row.
            DeleteBuilder<CacheRecord, String> builder = cacheRecordDao.deleteBuilder();

            cacheRecordDao.delete(builder.prepare());

            logger.debug("cleaned all DB cache");
        } catch (Exception e) {
            logger.error("cleanAll DB exception", e);
        }
    }

    private Object deserialize(byte[] serializedData) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(serializedData);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object deserialized = ois.readObject();

            ois.close();
            bais.close();

            return deserialized;
        } catch (Exception e) {
            logger.warn(e.getMessage() + "");
        }

        return null;
    }

    private void remove(String key) {
        mCache.remove(key);

        try {
            cacheRecordDao.deleteById(key);

            removeTimeoutRecords();
        } catch (SQLException e) {
            logger.warn("", e);
        }
    }

    /**
     * Deletes rows whose update_time is more than 30 days before now; a row exactly 30 days old
     * stays in the table.
     */
    private void removeTimeoutRecords() {
        long currentTimeMillis = System.currentTimeMillis();

        try {
            DeleteBuilder<CacheRecord, String> builder = cacheRecordDao.deleteBuilder();

            builder.where().lt(CacheRecord.UPDATE_TIME, currentTimeMillis - TIME_TO_LIVE);

            cacheRecordDao.delete(builder.prepare());
        } catch (SQLException e) {
            logger.warn("", e);
        }
    }

    private boolean isTimeout(CacheEntry cacheEntry) {
        return System.currentTimeMillis() - cacheEntry.updateTime >= TIME_TO_LIVE;
    }

}
