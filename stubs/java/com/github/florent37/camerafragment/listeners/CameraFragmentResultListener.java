/*
 * Stand-in for camerafragment's CameraFragmentResultListener (com.github.florent37:camerafragment,
 * not served here): told where a taken photo or recorded video was saved.
 */
package com.github.florent37.camerafragment.listeners;

public interface CameraFragmentResultListener {
    void onVideoRecorded(String filePath);

    void onPhotoTaken(byte[] bytes, String filePath);
}
