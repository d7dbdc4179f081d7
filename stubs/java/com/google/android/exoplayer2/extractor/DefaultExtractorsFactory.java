/*
 * Stand-in for ExoPlayer r2.1's DefaultExtractorsFactory (com.google.android.exoplayer, whose served 2.14 no longer
 * has the r2.1 API the app calls). Container parsing is MediaPlayer's own, so this
 * names no extractors.
 */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
