/*
 * Stand-in for camerafragment's CameraFragmentStateAdapter (com.github.florent37:camerafragment,
 * not served here): a state listener that ignores every change.
 */
package com.github.florent37.camerafragment.listeners;

import java.io.File;

public class CameraFragmentStateAdapter implements CameraFragmentStateListener {
    @Override
    public void onCurrentCameraBack() {
    }

    @Override
    public void onCurrentCameraFront() {
    }

    @Override
    public void onFlashAuto() {
    }

    @Override
    public void onFlashOn() {
    }

    @Override
    public void onFlashOff() {
    }

    @Override
    public void onCameraSetupForPhoto() {
    }

    @Override
    public void onCameraSetupForVideo() {
    }

    @Override
    public void onRecordStateVideoReadyForRecord() {
    }

    @Override
    public void onRecordStateVideoInProgress() {
    }

    @Override
    public void onRecordStatePhoto() {
    }

    @Override
    public void shouldRotateControls(int degrees) {
    }

    @Override
    public void onStartVideoRecord(File outputFile) {
    }

    @Override
    public void onStopVideoRecord() {
    }
}
