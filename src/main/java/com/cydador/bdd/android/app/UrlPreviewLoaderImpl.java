/*
 * Serves URL-preview images by decoding the Base64 image field of a UrlPreviewFileData. Data is
 * kept in the database cache under the full URI string. process returns the cached entry when
 * present; otherwise it fetches from the server through fetchUrlPreviewFileData, stores the result
 * and decodes it. getUrlPreviewData reads only the cache and never triggers a fetch.
 */
package com.cydador.bdd.android.app;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.cache.DbCacheManager;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.photo.UrlPreviewLoader;
import com.ralvovo.ama.util.CurrentStatePreference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class UrlPreviewLoaderImpl
        extends UrlPreviewLoader {
    @App
    protected CoreApplication mApp;

    @Bean
    protected DbCacheManager dbCacheManager;



    @Override
    public InputStream process(Uri fullUri) {
        InputStream inputStream;
        String originalUrl = fullUri.toString();
        // The cache key is the whole URI string, not the decoded target URL, so getUrlPreviewData
        // finds entries only when given the same string.
        Object fileObj = dbCacheManager.get(originalUrl);
        if (fileObj instanceof UrlPreviewFileData) {
            UrlPreviewFileData previewFileData = (UrlPreviewFileData) fileObj;
            inputStream = decodeImageByte(previewFileData.image);
        } else {
            // A failed fetch stores nothing and makes process return null.
            UrlPreviewFileData urlPreviewFileData = fetchUrlPreviewFileData(originalUrl);
            cacheIfNotNull(urlPreviewFileData, originalUrl);
            if(urlPreviewFileData != null) {
                dbCacheManager.put(originalUrl, urlPreviewFileData);
            }
            inputStream = (urlPreviewFileData == null) ? null : decodeImageByte(urlPreviewFileData.image);
        }

        return inputStream;
    }

    private void cacheIfNotNull(UrlPreviewFileData urlPreviewFileData, String originalUrl) {
        if (urlPreviewFileData != null) {
            dbCacheManager.put(originalUrl, urlPreviewFileData);
        }
    }

    /**
     * Decodes the target URL, turns a server-relative path into an absolute one, performs a GET
     * that maps the response into UrlPreviewFileData, and caches a non-null entity under the
     * undecoded originalUrl. A null decoded URL or a RestException returns null.
     */
    public UrlPreviewFileData fetchUrlPreviewFileData(String originalUrl) {
        // Get the decoded url.
        String decodedUrl = UrlPreviewLoader.getOriginalUrl(originalUrl);

        if (decodedUrl == null) {
            return null;
        }

        decodedUrl = fixPath(decodedUrl);

        UrlPreviewFileData urlPreviewFileData = null;
        // Fetch the UrlPreviewFileData from the server
        try {
            RestResult<UrlPreviewFileData> rs = mApp.getSkyHttpClient().get(decodedUrl, UrlPreviewFileData.class, null);
            urlPreviewFileData = rs.getEntity();
            cacheIfNotNull(urlPreviewFileData, originalUrl);
        } catch (RestException e) {
            e.printStackTrace();
        }

        return urlPreviewFileData;
    }

    /**
     * For example, "/preview/42" becomes the current server address followed by "/preview/42"; a
     * URL not starting with "/" is returned unchanged.
     */
    private String fixPath(String url) {
        if (url.startsWith("/")) {
            return CurrentStatePreference.getServerAddr() + url;
        } else {
            return url;
        }
    }

    @NonNull
    private InputStream decodeImageByte(String image) {
        // Flag 0 is Base64.DEFAULT; the whole image is held in memory and exposed as a byte-array
        // stream.
        final byte[] bitmapRawData = Base64.decode(image, 0);
        return new ByteArrayInputStream(bitmapRawData);
    }

    public UrlPreviewFileData getUrlPreviewData(final String originalUrl) {
        Object fileObj = dbCacheManager.get(originalUrl);
        if (fileObj instanceof UrlPreviewFileData) {
            UrlPreviewFileData previewFileData = (UrlPreviewFileData) fileObj;
            return previewFileData;
        } else {
            return null;
        }
    }
}
