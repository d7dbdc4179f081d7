/*
 * Stand-in for camerafragment's CameraFragmentApi (com.github.florent37:camerafragment, not served
 * here): the camera actions the app's controls call.
 */
package com.github.florent37.camerafragment;

import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;

public interface CameraFragmentApi {

    /** Takes a photo, or starts or stops a video, saved as directoryPath/fileName(.jpg|.mp4). */
    void takePhotoOrCaptureVideo(CameraFragmentResultListener resultListener, String directoryPath, String fileName);

    void openSettingDialog();

    void switchCameraTypeFrontBack();

    void switchActionPhotoVideo();

    void toggleFlashMode();

    /** Applies one of Configuration's MEDIA_QUALITY codes. */
    void switchQuality(int mediaQuality);
}
