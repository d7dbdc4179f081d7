/*
 * A URLSpan whose click parses its URL into a Uri and passes it, with the clicked view's context,
 * to UrlDispatcher.action; it does not call the inherited handling.
 */
package com.cydador.acc.android.util;

import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Custom clickable span.
 */
public class CustomClickableSpan
    extends URLSpan
{
    /**
     * CTOR.
     *
     * @param url url string.
     */
    public CustomClickableSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        Uri uri = Uri.parse(getURL());
        UrlDispatcher.action(widget.getContext(), uri);
    }
}
