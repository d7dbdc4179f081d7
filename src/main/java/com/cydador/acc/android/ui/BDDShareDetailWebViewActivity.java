/*
 * Shows a shared page in a WebView and sends the stored session id as a "session_id" header. The
 * header goes only to URLs whose scheme, host and port match shareUrl. afterViews builds the
 * header map, enables JavaScript, loads shareUrl and installs a client that handles every later
 * navigation. With no shareUrl the activity finishes at once. The image view closes the page: as
 * task root it finishes and restarts the app, otherwise it returns RESULT_OK.
 */
package com.cydador.acc.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Maps;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.AppDefaultPreference;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDDShareDetailWebViewActivity extends AccActivity {
    private static Logger logger = LoggerFactory.getLogger(BDDShareDetailWebViewActivity.class);

    /**
     * Null means there is nothing to show, and afterViews then finishes the activity.
     */
    protected String shareUrl = null;

    protected WebView webView;

    protected ImageView webViewImage;

    CoreApplication app;

    private HashMap<String, String> headers;

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The client loads each URL itself and returns true, so every navigation passes
            // through this header decision.
            if (isShareOrigin(url)) {
                view.loadUrl(url, headers);
            }
            else {
                view.loadUrl(url);
            }
            return true;
        }
    };

    private boolean isShareOrigin(String url) {
        if (shareUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(shareUrl);
        Uri target = Uri.parse(url);
        // A target that differs from shareUrl only in path or in the letter case of its host or
        // scheme matches. A different scheme does not, nor does an explicit port when the base has
        // none, because getPort returns -1 when no port is given.
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }

    public void afterViews() {
        headers = Maps.newHashMap();
        logger.debug("set sessionId from cookie: ");
        String sessionId = AppDefaultPreference.getSessionId();
        logger.debug("sessionId present: " + (sessionId != null));
        // The session id is stored even when it is null; the log line above records only whether
        // one exists.
        headers.put("session_id", sessionId);
        this.webView.getSettings().setJavaScriptEnabled(true);
        if (this.shareUrl != null) {
            logger.debug(String.format("webView loadUrl:[ url=%s, headers=%s ]", this.shareUrl, MoreObjects.toStringHelper(this.shareUrl)));
            this.webView.loadUrl(this.shareUrl, headers);
            // The first load passes the headers directly; the client installed afterwards handles
            // the pages that follow.
            this.webView.setWebViewClient(mWebViewClient);
        }
        else {
            finish();
        }

        this.getActionBar().hide();

        this.webViewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As task root there is no earlier screen to return to, so the app is restarted
                // instead of simply closing.
                if (isTaskRoot()) {
                    finish();
                    app.restart();
                }
                else {
                    Intent returnItent = new Intent();
                    setResult(RESULT_OK, returnItent);
                    finish();
                }
            }
        });
    }
}
