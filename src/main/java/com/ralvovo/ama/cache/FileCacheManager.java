package com.ralvovo.ama.cache;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;
import com.ralvovo.ama.http.Method;
import com.ralvovo.ama.http.SkyOkHttpClient;
import com.ralvovo.ama.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file cache on DiskLruCache with no size limit. Keys are hashed to file names, and getFile
 * copies entries out to a separate extract folder.
 */
public class FileCacheManager {

    private static final int VERSION = 0;
    private static final int INDEX_FILE = 0;
    private static final String DEFAULT_CACHE_NAME = "fileCache";
    private static final String FOLDER_NAME_FILE_EXTRACT = "fileExtract";

    private final SkyOkHttpClient httpClient;
    private final DiskLruCache diskLruCache;
    private final File fileExtractFolder;
    private final File cacheFolder;

    /**
     * @param context context used to resolve the cache location
     * @param httpClient client used for downloads
     * @param cacheName cache folder name
     * @param cacheMode cache location, e.g. /data/data/<package>/cache or /data/data/<package>/files
     */
    public FileCacheManager(Context context, SkyOkHttpClient httpClient, String cacheName, CacheMode cacheMode) {
        this.httpClient = httpClient;

        // A null or empty name falls back to "fileCache".
        if (!StringUtil.isNonEmpty(cacheName)) {
            cacheName = DEFAULT_CACHE_NAME;
        }

        switch (cacheMode) {
            case Cache:
                //cache dir will be destroyed when cleaning cache
                cacheFolder = new File(context.getCacheDir(), cacheName);
                break;
            case Storage:
                //files will be destroyed when cleaning app data
                cacheFolder = new File(context.getFilesDir(), cacheName);
                break;
            default:
                throw new IllegalArgumentException("Cache mode invalidate!");
        }

        // The extract folder sits inside the cache folder. Creating it first ensures the parent
        // folder exists before DiskLruCache opens.
        fileExtractFolder = new File(cacheFolder, FOLDER_NAME_FILE_EXTRACT);
        if (!fileExtractFolder.exists()) {
            if (!fileExtractFolder.mkdirs()) {
                throw new IllegalArgumentException("Can not create folder for cache file, " + fileExtractFolder.getAbsolutePath());
            }
        }

        try {
            // One value per entry (index 0). The Long.MAX_VALUE limit means entries are never
            // evicted for size.
            diskLruCache = DiskLruCache.open(cacheFolder, VERSION, 1, Long.MAX_VALUE);
        } catch (IOException e) {
            throw new IllegalStateException("Create file cache failed", e);
        }
    }



    /**
     * do a simple Get request and store its result to cache
     * @param cacheKey cache key
     * @param fileUrl requested url
     * @return content of the result
     * @throws IOException
     */
    public InputStream downloadAndPut(String cacheKey, String fileUrl) throws IOException {
        //request the file content
        InputStream download = httpClient.getInputStream(Method.GET, fileUrl, null, null);

        //store file to cache
        put(cacheKey, download);

        // Returns a fresh stream read back from the cache, not the download stream, which put has
        // already closed.
        return get(cacheKey);
    }

    /**
     * The hash gives a file-name-safe key. Different keys with the same hashCode share one entry.
     */
    private String generateCacheKey(String cacheKey) {
        return String.valueOf(cacheKey.hashCode());
    }

    /**
     * Closes inputStream when done. edit returns null while another edit of the same key is open.
     */
    public void put(String cacheKey, InputStream inputStream) throws IOException {
        DiskLruCache.Editor editor = diskLruCache.edit(generateCacheKey(cacheKey));
        if (editor == null) {
            inputStream.close();
            throw new IOException("Cache entry is being edited: " + cacheKey);
        }

        boolean copied = false;
        try {
            OutputStream outputStream = editor.newOutputStream(INDEX_FILE);

            copy(inputStream, outputStream);
            copied = true;
        } finally {
            if (!copied) {
                try {
                    editor.abort();
                } finally {
                    inputStream.close();
                }
            }
        }

        editor.commit();
    }

    public void put(String cacheKey, File file) throws IOException {
        put(cacheKey, new FileInputStream(file));
    }

    public InputStream get(String cacheKey) throws IOException {
        DiskLruCache.Snapshot snapshot = diskLruCache.get(generateCacheKey(cacheKey));

        if (snapshot != null) {
            return snapshot.getInputStream(INDEX_FILE);
        }

        return null;
    }

    /**
     * Overwrites the extract file on every call, so it always matches the current entry.
     */
    public File getFile(String cacheKey) throws IOException {
        InputStream inputStream = get(cacheKey);

        if (inputStream != null) {
            File extractFilePath = getExtractFilePath(cacheKey);

            copy(inputStream, new FileOutputStream(extractFilePath));

            return extractFilePath;
        }

        return null;
    }

    private File getExtractFilePath(String cacheKey) {
        return new File(fileExtractFolder, generateCacheKey(cacheKey));
    }

    /**
     * Removes both the cache entry and any extracted copy.
     */
    public void remove(String cacheKey) throws IOException {
        diskLruCache.remove(generateCacheKey(cacheKey));

        File extractFilePath = getExtractFilePath(cacheKey);

        if (extractFilePath.exists()) {
            extractFilePath.delete();
        }
    }

    /**
     * Closes both streams after copying, so callers must not reuse them.
     */
    private void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;

        try {
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            try {
                in.close();
            } finally {
                out.close();
            }
        }
    }

    public enum CacheMode {
        /**
         * when choose this mode, file will be deleted when cleaned cache (by user)
         */
        Cache,
        /**
         * when choose this mode, file will be deleted only when cleaned app data
         */
        Storage
    }

}
