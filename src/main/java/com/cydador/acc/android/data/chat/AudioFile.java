/*
 * Holds an audio attachment's Uri and integer length. Both fields carry @Expose, so the
 * expose-only Gson instance in ChatMessage keeps them.
 */
package com.cydador.acc.android.data.chat;

import android.net.Uri;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

@SuppressWarnings("UnusedDeclaration")
public class AudioFile implements Serializable {
    @Expose
    public Uri uri;

    @Expose
    public int length;

    public AudioFile(Uri uri, int length) {
        this.uri = uri;
        this.length = length;
    }
}
