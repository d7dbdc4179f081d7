/*
 * Encodes a URL into a urlPreview scheme URI and decodes it back, using the same Base64
 * url-parameter form as the sticker URIs; a subclass supplies the stream for such a URI.
 */
package com.ralvovo.ama.photo;

import android.net.Uri;
import android.util.Base64;

import java.io.InputStream;

public abstract class UrlPreviewLoader
{
    public static final String SCHEME = "urlPreview";
    public static final String URL = "url";

    private static Uri.Builder createDefaultBuilder()
    {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(SCHEME);
        builder.appendPath("/" + SCHEME);

        return builder;
    }

    public static Uri.Builder createUrlBuilder(String url)
    {
        Uri.Builder builder = createDefaultBuilder();

        builder.appendQueryParameter(URL, Base64.encodeToString(url.getBytes(), Base64.DEFAULT));

        return builder;
    }

    public static String getOriginalUrl(Uri uri)
    {
        String base64Url = uri.getQueryParameter(URL);
        // getQueryParameter has already undone the percent-encoding, so this reverses
        // createUrlBuilder: url=YWI%3D%0A gives back "ab". A missing parameter makes the decode
        // throw.
        String encodedUrl = new String(Base64.decode(base64Url, Base64.DEFAULT));

        return encodedUrl;
    }

    public static String getOriginalUrl(String url)
    {
        Uri uri = Uri.parse(url);
        return getOriginalUrl(uri);
    }

    public abstract InputStream process(Uri uri);
}
