/*
 * Builds videoPreview scheme URIs that carry a Base64-encoded URL in the url parameter and reads
 * that URL back; the subclass's process method yields the preview stream.
 */
package com.ralvovo.ama.photo;

import android.net.Uri;
import android.util.Base64;

import java.io.InputStream;

public abstract class VideoPreviewLoader
{
    public static final String SCHEME = "videoPreview";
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

    /**
     * Protected here, so outside callers decode through the String overload, which parses the text
     * first; a missing url parameter makes decoding throw.
     */
    protected static String getOriginalUrl(Uri uri)
    {
        String base64Url = uri.getQueryParameter(URL);
        return new String(Base64.decode(base64Url, Base64.DEFAULT));
    }

    public static String getOriginalUrl(String url)
    {
        Uri uri = Uri.parse(url);
        return getOriginalUrl(uri);
    }

    public abstract InputStream process(Uri uri);
}
