/*
 * Loads sticker images through two file caches: a persistent store and a temporary cache, both
 * created lazily once CoreApplication is available. Stream requests go through process, which
 * looks up a cache by the original URL and can fall back to a download or a local file copy. File
 * requests choose the cache by URI scheme. Cache-oriented lookups check the persistent store
 * first, so a sticker saved there is preferred over a temporary copy.
 */
package com.cydador.bdd.android.app;

import android.net.Uri;

import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.cache.FileCacheManager;
import com.ralvovo.ama.photo.StickerLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EBean(scope = EBean.Scope.Singleton)
public class StickerLoaderImpl extends StickerLoader {
    private static final Logger logger = LoggerFactory.getLogger(StickerLoaderImpl.class);

    private static final String CACHE_NAME = "stickerFile";
    private static final String TEMPORARY_CACHE_NAME = "stickerFileCache";

    /**
     * Backs "sticker" URIs and processForPersist; it is also the first place searched for cache
     * requests.
     */
    private FileCacheManager filePersistManager;
    private FileCacheManager fileCacheManager;


    /**
     * Attempts setup as soon as the singleton is wired; if CoreApplication is not ready yet, every
     * public method calls init again later.
     */
    @AfterInject
    protected void afterInject() {
        init();
    }

    /**
     * Set only after both managers exist, so a failed init is retried on the next call instead of
     * being remembered.
     */
    private boolean hasInit = false;

    /**
     * Returns false only while CoreApplication is still null; once it succeeds, it returns true
     * without rebuilding the managers.
     */
    private boolean init() {
        boolean result = true;
        if (!hasInit) {
            CoreApplication app = CoreApplication_.getInstance();
            if (app != null) {
                filePersistManager = new FileCacheManager(app, app.getSkyHttpClient(), CACHE_NAME, FileCacheManager.CacheMode.Storage);
                fileCacheManager = new FileCacheManager(app, app.getSkyHttpClient(), TEMPORARY_CACHE_NAME, FileCacheManager.CacheMode.Cache);
                hasInit = true;
            }
            else {
                logger.error("StickerLoader init failed, CoreApplication is null");
                result = false;
            }
        }
        return result;
    }

    @Override
    public InputStream processForPersist(Uri fullUri) {
        // fullUri is dereferenced here before init, so it must be non-null.
        logger.debug("processForPersist() sticker with uri: " + fullUri.toString());
        return !init() ? null : process(this.filePersistManager, fullUri, true);

    }

    @Override
    public InputStream processForCache(Uri fullUri) {
        logger.debug("processForCache() sticker with uri: " + fullUri.toString());
        if (!init()) {
            return null;
        }

        // Searches the persistent store without downloading, so a miss there falls through to the
        // temporary cache, which may download.
        InputStream inputStream = process(this.filePersistManager, fullUri, false);
        if (inputStream != null) {
            logger.debug("processForCache() sticker file has found in persist cache, user persist first.");
        } else {
            // use cache.
            inputStream = process(this.fileCacheManager, fullUri, true);
        }

        return inputStream;
    }

    /**
     * Returns the cached stream if present. On a miss with isNeedDownload, a URL containing "http"
     * is downloaded and stored under itself; any other URL is treated as a local file path, copied
     * into the cache and then read back. Without isNeedDownload, a miss returns null. An
     * IOException is logged and yields null, or the stream already obtained.
     */
    private InputStream process(FileCacheManager manager, Uri fullUri, boolean isNeedDownload) {
        String url = getOriginalUrl(fullUri);

        InputStream inputStream = null;
        try {
            inputStream = manager.get(url);
            if (inputStream == null) {
                if (isNeedDownload) {
                    if (url.contains("https") || url.contains("http")) {
                        inputStream = manager.downloadAndPut(url, url);
                    }
                    else {
                        manager.put(url, new File(url));
                        inputStream = manager.get(url);
                    }
                }
            }
        } catch (IOException e) {
            logger.error("process() sticker failed with url: " + url, e);
        }

        return inputStream;
    }

    public void putPersist(String originalUrl, File file) {
        if (init()) {
            try {
                filePersistManager.put(originalUrl, file);
            } catch (IOException e) {
                logger.error("putPersist() failed with url: " + originalUrl, e);
            }
        }
    }

    public void putCache(String originalUrl, File file) {
        if (init()) {
            try {
                fileCacheManager.put(originalUrl, file);
            } catch (IOException e) {
                logger.error("putCache() failed with url: " + originalUrl, e);
            }
        }
    }

    /**
     * Any scheme other than "sticker" or "stickerCache", or a failed init, returns null.
     */
    public File getFile(Uri uri) {
        File stickerFile = null;
        if (init()) {
            if ("sticker".equals(uri.getScheme())) {
                logger.debug("get persist sticker file with uri: " + uri.toString());
                stickerFile = getFile(uri, filePersistManager);
            } else if ("stickerCache".equals(uri.getScheme())) {
                logger.debug("get cache sticker file with uri: " + uri.toString());
                stickerFile = getFile(uri, filePersistManager);
                if (stickerFile != null) {
                    logger.debug("get cache sticker file but found in persist sticker, use persist first");
                    return stickerFile;
                }
                stickerFile = getFile(uri, fileCacheManager);
            }
        }
        return stickerFile;
    }

    /**
     * Returns null when the manager throws, or when it returns a File that no longer exists on
     * disk, so callers never receive a missing file.
     */
    private File getFile(Uri fullUri, FileCacheManager manager) {
        String originalUrl = getOriginalUrl(fullUri);
        File stickerFile;
        try {
            stickerFile = manager.getFile(originalUrl);
        } catch (IOException e) {
            logger.error("getFile() failed with url: " + originalUrl, e);
            return null;
        }
        if (stickerFile != null && (!stickerFile.exists())) {
            stickerFile = null;
        }
        return stickerFile;
    }

}
