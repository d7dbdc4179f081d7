/*
 * Stand-in for camerafragment's Configuration (com.github.florent37:camerafragment, not served
 * here): which camera to start with, the media quality code and the longest video, as the app sets
 * them through Builder (setCamera(7), setMediaQuality(..), setVideoDuration(ms)). Camera code 6 is
 * the front camera and 7 the back one; quality codes run from 10 (automatic) and 11 (lowest) to 15
 * (highest).
 */
package com.github.florent37.camerafragment.configuration;

import java.io.Serializable;

public final class Configuration implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int CAMERA_FACE_FRONT = 6;
    public static final int CAMERA_FACE_REAR = 7;

    public static final int MEDIA_QUALITY_AUTO = 10;
    public static final int MEDIA_QUALITY_LOWEST = 11;
    public static final int MEDIA_QUALITY_LOW = 12;
    public static final int MEDIA_QUALITY_MEDIUM = 13;
    public static final int MEDIA_QUALITY_HIGH = 14;
    public static final int MEDIA_QUALITY_HIGHEST = 15;

    private final int camera;
    private final int mediaQuality;
    private final int videoDuration;

    private Configuration(Builder builder) {
        this.camera = builder.camera;
        this.mediaQuality = builder.mediaQuality;
        this.videoDuration = builder.videoDuration;
    }

    public int getCamera() {
        return camera;
    }

    public int getMediaQuality() {
        return mediaQuality;
    }

    /** Longest video in milliseconds; 0 or less means no limit. */
    public int getVideoDuration() {
        return videoDuration;
    }

    public static class Builder {
        private int camera = CAMERA_FACE_REAR;
        private int mediaQuality = MEDIA_QUALITY_AUTO;
        private int videoDuration = -1;

        public Builder() {
        }

        public Builder setCamera(int camera) {
            this.camera = camera;
            return this;
        }

        public Builder setMediaQuality(int mediaQuality) {
            this.mediaQuality = mediaQuality;
            return this;
        }

        public Builder setVideoDuration(int videoDurationMs) {
            this.videoDuration = videoDurationMs;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
