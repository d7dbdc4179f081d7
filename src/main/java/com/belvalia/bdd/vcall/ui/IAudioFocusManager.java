package com.belvalia.bdd.vcall.ui;

/**
 * Audio focus handling that the call manager holds while a call runs.
 */
public interface IAudioFocusManager {
}
