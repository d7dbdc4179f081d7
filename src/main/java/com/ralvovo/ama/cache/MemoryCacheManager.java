/*
 * Keeps values in an LRU map of up to 100 entries, each carrying an update time, and fills a key
 * that is missing or older than the time-to-live through a caller-supplied generator. A stale hit
 * either regenerates at once or returns the old value and posts a regeneration to the handler.
 * That posted task writes the fresh value back through put.
 */
package com.ralvovo.ama.cache;

import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemoryCacheManager<T> {

	private static Logger logger = LoggerFactory.getLogger(MemoryCacheManager.class);

	public interface ValueGenerator<T> {
		public T genNewValue(String key);
	}

	/**
	 * Supplies the value for a key that is missing or stale; the key is passed as an Object.
	 */
	public interface MemoryCacheEntryMiss<T> {
		public T getObject(Object key);
	}

	/**
	 * Default time-to-live in milliseconds (ten minutes): an entry with updateTime t counts as
	 * stale once the clock passes t + 600000.
	 */
	private long timeToLive = 10 * 60 * 1000L;

	private final LruCache<String, CacheEntry> mCache = new LruCache<String, CacheEntry>(100);

	/**
	 * Set only while a posted refresh runs; a stale get for that same key posts no second refresh.
	 */
	private String keyGenerating;

	private Handler handler;

	public MemoryCacheManager(Long timeToLive, Handler handler) {
		if (timeToLive != null) {
			this.timeToLive = timeToLive;
		}

		this.handler = (handler == null) ? new Handler(Looper.getMainLooper()) : handler;
	}

	public void put(String key, T value) {
		// Null values remove the key rather than being stored, so a generator returning null makes
		// the next get a miss again.
		if (value == null) {
			clean(key);
			return;
		}

		CacheEntry entry = new CacheEntry(value);
		mCache.put(key, entry);

	}

	public T get(final String key, boolean refreshNow, final MemoryCacheEntryMiss<T> entryMiss) {
		return get(key, refreshNow, new ValueGenerator<T>() {
			@Override
			public T genNewValue(String key) {
				return entryMiss.getObject(key);
			}
		});
	}

	public T get(final String key, final ValueGenerator<T> valueGenerator) {
		return get(key, true, valueGenerator);
	}

	@SuppressWarnings("unchecked")
	public T get(final String key, boolean refreshNow, final ValueGenerator<T> valueGenerator) {
		CacheEntry entry = mCache.get(key);
		if (entry == null) {
			return genNewValue(key, valueGenerator);
		}

		if (entry.updateTime + timeToLive < System.currentTimeMillis()) {
			if (refreshNow) {
				return genNewValue(key, valueGenerator);
			}

			if (!key.equals(keyGenerating)) {
				// postpone on refresh
				handler.post(new Runnable() {

					@Override
					public void run() {
						keyGenerating = key;
						genNewValue(key, valueGenerator);
						keyGenerating = null;
					}

				});
			}
		}

		return (T) entry.data;
	}

	@SuppressWarnings("unchecked")
	private T genNewValue(String key, ValueGenerator<T> valueGenerator) {
		T newValue = valueGenerator.genNewValue(key);

		put(key, newValue);

		return newValue;
	}

	public void clean(String key) {
		mCache.remove(key);
	}

	public void cleanAll() {
		mCache.evictAll();
	}

}
