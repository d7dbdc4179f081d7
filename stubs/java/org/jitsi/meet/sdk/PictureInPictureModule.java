/*
 * Stand-in for PictureInPictureModule of the Jitsi Meet SDK (Jitsi's own repository only, in the
 * forked form with a static callback). It keeps the callback that is asked first whenever the view
 * wants picture-in-picture (JitsiMeetView.enterPictureInPicture).
 */
package org.jitsi.meet.sdk;

public class PictureInPictureModule {

    /** Returns true when the app handled the request itself. */
    public interface OnPictureInPictureModuleCallback {
        boolean onPictureInPictureRequested();
    }

    private static OnPictureInPictureModuleCallback callback;

    private PictureInPictureModule() {
    }

    public static void setCallback(OnPictureInPictureModuleCallback value) {
        callback = value;
    }

    /** True when the installed callback took the request. */
    static boolean requestPictureInPicture() {
        OnPictureInPictureModuleCallback current = callback;
        return current != null && current.onPictureInPictureRequested();
    }
}
