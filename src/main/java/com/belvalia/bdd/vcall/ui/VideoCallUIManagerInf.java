/*
 * Contract a video call screen fulfils: it supplies the local and remote WebRTC renderers,
 * detaches views, handles minimizing, and reports whether to show the switch-video dialog.
 */
package com.belvalia.bdd.vcall.ui;

import android.view.View;

import org.webrtc.SurfaceViewRenderer;

public interface VideoCallUIManagerInf {
    SurfaceViewRenderer getLocalRender();
    SurfaceViewRenderer getRemoteRender();

    void removeViewFromParent(View view);

    /**
     * Minimize the screen.
     */
    void minimizeScreen();

    /**
     * Remove the minimized screen.
     */
    void removeMinimizeScreen();

    boolean isNeedToShowSwitchVideoDialog();
}
