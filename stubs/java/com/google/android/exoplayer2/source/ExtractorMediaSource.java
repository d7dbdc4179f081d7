/*
 * Stand-in for ExoPlayer r2.1's ExtractorMediaSource (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). A media URI the player opens with MediaPlayer;
 * load errors go to the listener on the given handler. getUri and reportLoadError are used by the
 * stand-in SimpleExoPlayer.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    public interface EventListener {
        void onLoadError(IOException error);
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final Handler eventHandler;
    private final EventListener eventListener;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    public Uri getUri() {
        return uri;
    }

    public void reportLoadError(final IOException error) {
        if (eventListener == null) {
            return;
        }
        Runnable report = new Runnable() {
            @Override
            public void run() {
                eventListener.onLoadError(error);
            }
        };
        if (eventHandler != null) {
            eventHandler.post(report);
        } else {
            report.run();
        }
    }
}
