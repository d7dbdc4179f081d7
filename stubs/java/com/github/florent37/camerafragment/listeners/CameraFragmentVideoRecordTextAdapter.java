/*
 * Stand-in for camerafragment's CameraFragmentVideoRecordTextAdapter
 * (com.github.florent37:camerafragment, not served here): a text listener that ignores every call.
 */
package com.github.florent37.camerafragment.listeners;

public class CameraFragmentVideoRecordTextAdapter implements CameraFragmentVideoRecordTextListener {
    @Override
    public void setRecordSizeText(long size, String text) {
    }

    @Override
    public void setRecordSizeTextVisible(boolean visible) {
    }

    @Override
    public void setRecordDurationText(String text) {
    }

    @Override
    public void setRecordDurationTextVisible(boolean visible) {
    }
}
