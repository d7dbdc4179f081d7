package com.belvalia.bdd.vcall.ui;

import android.view.View;

/**
 * Window controls of the call UI that the call session keeps while a call runs.
 */
public interface IVideoCallUIManager {

    /**
     * Minimize the screen.
     */
    void minimizeScreen();

    /**
     * Remove the minimized screen.
     */
    void removeMinimizeScreen();

    void removeViewFromParent(View view);

    /**
     * True when the UI should ask before switching video.
     */
    boolean isNeedToShowSwitchVideoDialog();
}
