/*
 * Stand-in for camerafragment's CameraFragmentResultAdapter (com.github.florent37:camerafragment,
 * not served here): a result listener that ignores both results.
 */
package com.github.florent37.camerafragment.listeners;

public class CameraFragmentResultAdapter implements CameraFragmentResultListener {
    @Override
    public void onVideoRecorded(String filePath) {
    }

    @Override
    public void onPhotoTaken(byte[] bytes, String filePath) {
    }
}
