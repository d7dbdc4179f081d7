/*
 * Stand-in for camerafragment's CameraFragmentVideoRecordTextListener
 * (com.github.florent37:camerafragment, not served here): the recording time and size texts.
 */
package com.github.florent37.camerafragment.listeners;

public interface CameraFragmentVideoRecordTextListener {
    void setRecordSizeText(long size, String text);

    void setRecordSizeTextVisible(boolean visible);

    void setRecordDurationText(String text);

    void setRecordDurationTextVisible(boolean visible);
}
