package com.ralvovo.ama.util;

import android.text.util.Linkify;
import android.util.Patterns;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Finds web addresses in text and turns them into links.
 */
public class WebLinkfy {

    private WebLinkfy() {
    }

    /**
     * The addresses in the text as written, in order of appearance; an empty list for no text.
     */
    public static List<String> getUrlList(String text) {
        List<String> urls = new ArrayList<String>();
        if (text == null) {
            return urls;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }

    /**
     * The addresses in the text, each given a scheme ("http://") when it has none.
     */
    public static List<String> getFixedUrlList(String text) {
        List<String> urls = getUrlList(text);
        List<String> fixed = new ArrayList<String>(urls.size());
        for (String url : urls) {
            fixed.add(fixUrl(url));
        }
        return fixed;
    }

    /**
     * The first address in the text, or null when there is none.
     */
    public static String findFirstUrl(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * Makes the web addresses in the view's text clickable.
     */
    public static boolean apply(TextView view) {
        return Linkify.addLinks(view, Linkify.WEB_URLS);
    }

    private static String fixUrl(String url) {
        String lower = url.toLowerCase(Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("rtsp://")) {
            return url;
        }
        return "http://" + url;
    }
}
