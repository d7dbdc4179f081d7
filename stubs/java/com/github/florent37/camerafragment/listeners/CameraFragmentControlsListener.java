/*
 * Stand-in for camerafragment's CameraFragmentControlsListener (com.github.florent37:camerafragment,
 * not served here): told which controls may be used.
 */
package com.github.florent37.camerafragment.listeners;

public interface CameraFragmentControlsListener {
    void lockControls();

    void unLockControls();

    void allowCameraSwitching(boolean allow);

    void allowRecord(boolean allow);

    void setMediaActionSwitchVisible(boolean visible);
}
