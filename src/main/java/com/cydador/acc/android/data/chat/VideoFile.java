/*
 * Describes a video by its content Uri, a preview image Uri and pixel size; isPlayFailed has no
 * @Expose, so Expose-only Gson skips it.
 */
package com.cydador.acc.android.data.chat;

import android.net.Uri;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class VideoFile implements Serializable {
    @Expose
    public Uri videoUrl;
    @Expose
    public Uri imageUrl;
    @Expose
    public int width;
    @Expose
    public int height;
    public boolean isPlayFailed;
    
    public VideoFile() {
    }
    
    /**
     * Sets only the video Uri; the image Uri and size stay unset.
     */
    public VideoFile(Uri fileUrl) {
        this.videoUrl = fileUrl;
    }
}
