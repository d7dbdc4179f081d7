/*
 * Keeps up to 100 entries in memory and mirrors them to a private file so they can be reloaded
 * later. A put stores a timestamped entry and, if no backup is pending, schedules one 60 seconds
 * later on a background HandlerThread. initAfterInject queues a restore that merges the file back
 * without overwriting keys already present. get does not enforce expiry; callers check isTimeout.
 * Per-key locks let callers order work on one key, and the update methods patch matching records
 * inside cached responses.
 */
package com.ralvovo.ama.cache;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;

import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.util.ReflectionUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheManager {

    private static final Logger logger = LoggerFactory.getLogger(CacheManager.class);

    protected Context mContext;

    /**
     * 15 days in milliseconds: 15*1000*60*60*24 = 1,296,000,000; casting the first factor makes
     * the whole product a long.
     */
    private static final long TIME_TO_LIVE = (long) 15 * 1000 * 60 * 60 * 24;
    private static final int MSG_WHAT_BACKUP = 1;
    private static final int MSG_WHAT_RESTORE = 2;
    /**
     * Puts made while a backup is pending schedule no other, so a burst of puts within 60 seconds
     * leads to one file write.
     */
    private static final long BACKUP_PERIOD = 60 * 1000;

    /**
     * Capacity counts entries, since LruCache sizes each entry as 1 by default; adding a 101st key
     * evicts the least recently used.
     */
    private final LruCache<String, CacheEntry> mCache = new LruCache<String, CacheEntry>(100);
    private final HashMap<String, ReentrantLock> mLockMap = new HashMap<String, ReentrantLock>();
    private final TaskHandler mTaskHandler;
    private final Runnable mBackupWorker = new Runnable() {

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            logger.debug("backup starts ...");

            try {
                // The snapshot is a copy, so puts during writing do not affect it; every cached
                // data object must be Serializable, or writeObject throws and this backup is
                // skipped with a warning.
                HashMap<String, CacheEntry> backup = new HashMap<String, CacheEntry>(mCache.snapshot());
                // MODE_PRIVATE overwrites the file named after the class, so each backup replaces
                // the previous one.
                FileOutputStream fos = mContext.openFileOutput(CacheManager.class.getSimpleName(), Context.MODE_PRIVATE);

                try {
                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                    oos.writeObject(backup);
                    oos.close();
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                logger.warn(e.getMessage() + "");
            } finally {
                logger.debug("backup ends");
            }
        }

    };
    private final Runnable mRestoreWorker = new Runnable() {

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            logger.debug("restore starts ...");

            try {
                FileInputStream fis = mContext.openFileInput(CacheManager.class.getSimpleName());
                HashMap<String, CacheEntry> backup;
                try {
                    ObjectInputStream ois = new ObjectInputStream(fis);
                    // A file that does not hold a HashMap throws here and is logged as a warning.
                    backup = (HashMap<String, CacheEntry>) ois.readObject();
                    ois.close();
                } finally {
                    fis.close();
                }

                String[] array = backup.keySet().toArray(new String[0]);
                for (String key : array) {
                    CacheEntry cacheEntry = backup.get(key);

                    // An entry put since injection is newer than the backup and is kept.
                    synchronized (mCache) {
                        if (mCache.get(key) == null) {
                            mCache.put(key, cacheEntry);
                        }
                    }
                    logger.debug("restored key : " + key);
                }
            } catch (FileNotFoundException e) {
                // A missing file, as on first launch, is expected and logged only at debug level.
                logger.debug(e.getMessage() + "");
            } catch (Exception e) {
                logger.warn(e.getMessage() + "");
            } finally {
                logger.debug("restore ends");
            }
        }

    };

    /**
     * Backup and restore both run on this thread's looper one message at a time, off the caller's
     * thread, so they never overlap.
     */
    public CacheManager() {
        HandlerThread t = new HandlerThread("CacheManager TaskThread");
        t.start();

        mTaskHandler = new TaskHandler(t.getLooper());
    }

    /**
     * mContext must be set before this, since the restore opens a file through it; a restore
     * already queued is not queued twice.
     */
    protected void initAfterInject() {
        if (!mTaskHandler.hasMessages(MSG_WHAT_RESTORE))
            mTaskHandler.sendEmptyMessage(MSG_WHAT_RESTORE);
    }

    /**
     * Replaces any entry for the key with a fresh timestamp, which restarts its expiry.
     */
    public void put(String key, Object data) {
        CacheEntry cacheEntry = new CacheEntry(data);

        mCache.put(key, cacheEntry);
        logger.debug("put() [new cache size]||[key] : " + mCache.size() + "||" + key);

        if (!mTaskHandler.hasMessages(MSG_WHAT_BACKUP))
            mTaskHandler.sendEmptyMessageDelayed(MSG_WHAT_BACKUP, BACKUP_PERIOD);
    }

    /**
     * Returns entries regardless of age; null means either a miss or stored null data.
     */
    public Object get(String key) {
        CacheEntry cacheEntry = mCache.get(key);

        if (cacheEntry != null) {
            logger.debug("get() cache hit - key : " + key);

            return cacheEntry.data;
        }

        logger.debug("get() cache not hit - key : " + key);

        return null;
    }

    /**
     * Per-key lock; the map is read and written only while synchronized, so only one
     * ReentrantLock is created for each key.
     */
    public void lock(String key) {
        logger.debug(Thread.currentThread() + " lock : " + key);

        ReentrantLock reentrantLock;

        synchronized (mLockMap) {
            reentrantLock = mLockMap.get(key);

            if (reentrantLock == null) {
                reentrantLock = new ReentrantLock();
                mLockMap.put(key, reentrantLock);
            }
        }

        // Blocking happens outside the map's monitor, so waiting on one key does not stall lock
        // calls for other keys.
        reentrantLock.lock();

        logger.debug(Thread.currentThread() + " grant lock : " + key);
    }

    /**
     * Must be called by the thread holding the key's lock, otherwise ReentrantLock.unlock throws
     * IllegalMonitorStateException.
     */
    public void unlock(String key) {
        logger.debug(Thread.currentThread() + " unlock : " + key);

        synchronized (mLockMap) {
            ReentrantLock reentrantLock = mLockMap.get(key);

            if (reentrantLock != null) {
                reentrantLock.unlock();

                if (reentrantLock.getQueueLength() == 0) {
                    mLockMap.remove(reentrantLock);
                }
            }
        }
    }

    /**
     * A missing key counts as timed out, so true means a reload is needed; for example an entry
     * put 16 days ago also returns true.
     */
    public boolean isTimeout(String key) {
        CacheEntry cacheEntry = mCache.get(key);

        return cacheEntry == null || System.currentTimeMillis() - cacheEntry.updateTime >= TIME_TO_LIVE;
    }

    public void clean(String key) {
        mCache.remove(key);
    }

    /**
     * Opening in MODE_PRIVATE and closing at once leaves a zero-byte backup file, so a later
     * restore reads nothing back and logs a warning.
     */
    public void cleanAll() {
        try {
            logger.debug("cleaning all cache");

            mCache.evictAll();

            FileOutputStream fos = mContext.openFileOutput(CacheManager.class.getSimpleName(), Context.MODE_PRIVATE);

            fos.close();

            logger.debug("cleaned all cache");
        } catch (Exception e) {
            logger.error("cleanAll exception", e);
        }
    }

    /**
     * Walks a snapshot of every cached response and passes each record matching data's record oid
     * to ReflectionUtil.copy, through refactorEachsvcEbo for SkyListWrapper and Page lists. No put
     * happens, so timestamps stay unchanged and no backup is scheduled.
     */
    public void update(RecordData data) {
        Class<?> entityClass = data.getClass();
        Map<String, CacheEntry> entries = mCache.snapshot();

        for (CacheEntry cacheEntry : entries.values()) {
            Object cacheData = cacheEntry.data;

            if (cacheData instanceof RestResult) {
                RestResult<?> restResult = (RestResult<?>) cacheData;
                Object entity = restResult.getEntity();

                if (entity instanceof SkyListWrapper<?>) {
                    SkyListWrapper<?> skyListWrapper = (SkyListWrapper<?>) entity;
                    List<?> list = skyListWrapper.list;

                    refactorEachsvcEbo(list, entityClass, data);
                } else if (entity instanceof Page<?>) {
                    Page<?> page = (Page<?>) entity;
                    List<?> list = page.getList();

                    refactorEachsvcEbo(list, entityClass, data);
                } else if (entity instanceof RecordData) {
                    // Unlike the list case, a single entity is matched by record oid only, not by
                    // class; any exception, including one from a null oid on data, is caught and
                    // logged.
                    try {
                        String recordOid = ((RecordData) entity).getRecordOid();
                        if (data.getRecordOid().equals(recordOid)) {
                            ReflectionUtil.copy(entity, data, true);
                        }
                    } catch (Exception e) {
                        logger.error(e.getMessage(), e);
                    }
                }
            }
        }
    }

    /**
     * Same walk as update but touches only Page entities; SkyListWrapper lists and single records
     * are left alone.
     */
    public void updateOnlyServiceList(RecordData data) {
        Class<?> entityClass = data.getClass();
        Map<String, CacheEntry> entries = mCache.snapshot();
        for (CacheEntry cacheEntry : entries.values()) {
            Object cacheData = cacheEntry.data;

            if (cacheData instanceof RestResult) {
                RestResult<?> restResult = (RestResult<?>) cacheData;
                Object entity = restResult.getEntity();

                if (entity instanceof Page<?>) {
                    Page<?> page = (Page<?>) entity;
                    List<?> list = page.getList();

                    refactorEachsvcEbo(list, entityClass, data);
                }
            }
        }
    }

    /**
     * Matching needs the exact class, so instances of a subclass of data's class are skipped and
     * the cast cannot fail. data must have a non-null record oid, since that equals call is
     * outside the try and an exception would end the walk.
     */
    private void refactorEachsvcEbo(List<?> list, Class<?> entityClass, RecordData data) {
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            Object obj = list.get(i);
            if (obj != null && obj.getClass().equals(entityClass) && data.getRecordOid().equals(((RecordData) obj).getRecordOid())) {
                try {
                    ReflectionUtil.copy(obj, data, true);
                } catch (Exception e) {
                    logger.error("" + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * task handler, do not modify UI in a second thread
     */
    private class TaskHandler extends Handler {
        public TaskHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_WHAT_BACKUP:
                    mBackupWorker.run();
                    break;
                case MSG_WHAT_RESTORE:
                    mRestoreWorker.run();
                    break;
            }
        }
    }

}
