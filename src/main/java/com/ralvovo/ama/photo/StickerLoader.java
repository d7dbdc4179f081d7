/*
 * Wraps an ordinary URL into a sticker or stickerCache scheme URI by Base64-encoding it into the
 * url query parameter, and recovers it again. Subclasses turn such URIs into image streams, one
 * method for persistent storage and one for a cache.
 */
package com.ralvovo.ama.photo;

import android.net.Uri;
import android.util.Base64;

import java.io.InputStream;

public abstract class StickerLoader
{
    public static final String SCHEME = "sticker";
    public static final String SCHEME_CACHE = "stickerCache";
    public static final String URL = "url";

    private static Uri.Builder createDefaultBuilder()
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(SCHEME);
        builder.appendPath("/" + SCHEME);

        return builder;
    }

    private static Uri.Builder createCacheBuilder()
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(SCHEME_CACHE);
        builder.appendPath("/" + SCHEME_CACHE);

        return builder;
    }

    public static Uri.Builder createUrlBuilder(String url)
    {
        Uri.Builder builder = createDefaultBuilder();

        // Base64.DEFAULT adds a trailing newline, and appendQueryParameter percent-encodes the
        // result: for "ab" the bytes encode to YWI= plus a newline, stored as url=YWI%3D%0A. The
        // bytes come from the platform default charset, which the String decoding in
        // getOriginalUrl also uses.
        builder.appendQueryParameter(URL, Base64.encodeToString(url.getBytes(), Base64.DEFAULT));

        return builder;
    }

    public static Uri.Builder createCacheUrlBuilder(String url)
    {
        Uri.Builder builder = createCacheBuilder();

        builder.appendQueryParameter(URL, Base64.encodeToString(url.getBytes(), Base64.DEFAULT));

        return builder;
    }

    protected static String getOriginalUrl(Uri uri)
    {
        // A URI with no url parameter yields null here, and decoding that null then throws;
        // malformed Base64 throws IllegalArgumentException.
        String base64Url = uri.getQueryParameter(URL);
        return new String(Base64.decode(base64Url, Base64.DEFAULT));
    }

    public static String getOriginalUrl(String url)
    {
        Uri uri = Uri.parse(url);
        return getOriginalUrl(uri);
    }

    public abstract InputStream processForPersist(Uri uri);

    public abstract InputStream processForCache(Uri uri);
}
