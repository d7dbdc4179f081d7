package com.belvalia.bdd.vcall.ui;

import android.view.View;

/**
 * Window controls of the call UI that the call session keeps while a call runs; the renderer
 * access comes from VideoCallUIManagerInf.
 */
public interface IVideoCallUIManager extends VideoCallUIManagerInf {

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

    /**
     * Releases what the UI manager holds once the call is over.
     */
    void clear();
}
