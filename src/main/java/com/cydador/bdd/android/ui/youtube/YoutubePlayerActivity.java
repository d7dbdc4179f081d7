/*
 * start() puts the video id into the intent. onCreate reads the id back and finishes at once when
 * it is empty; otherwise it builds a WebView with JavaScript on and loads the embed page with
 * autoplay. The pause, resume and destroy callbacks are passed on to that WebView.
 */
package com.cydador.bdd.android.ui.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydador.acc.android.ui.AccActivity;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plays one YouTube video, given by its video id, in the embedded web player.
 */
public class YoutubePlayerActivity extends AccActivity {
    private static final Logger logger = LoggerFactory.getLogger(YoutubePlayerActivity.class);

    private static final String EXTRA_VIDEO_ID = "videoId";
    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    private WebView webView;

    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, YoutubePlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        // Started from a non-activity context, the player needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
        if (StringUtil.isEmpty(videoId)) {
            logger.error("no video id, finish");
            finish();
            return;
        }

        webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets autoplay=1 start the video without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // With a WebViewClient set, pages open inside this view instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        setContentView(webView);

        // Uri.encode escapes characters such as / or ?, so an id like a/b stays one path segment
        // (a%2Fb) before ?autoplay=1 is added.
        webView.loadUrl(EMBED_URL + Uri.encode(videoId) + "?autoplay=1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // webView is still null when onCreate finished early for a missing id.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy and set to null, so no later call reaches a destroyed
        // view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
