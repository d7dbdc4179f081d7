/*
 * Stand-in for JitsiMeetView of the Jitsi Meet SDK (Jitsi's own repository only). The conference
 * client (a React Native app) is not rebuilt: the view shows a plain notice, and join() answers with
 * a CONFERENCE_TERMINATED local broadcast carrying an "error" extra, which the app handles as a
 * failed connection. Picture-in-picture requests go to the PictureInPictureModule callback.
 */
package org.jitsi.meet.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class JitsiMeetView extends FrameLayout {

    private Object listener;
    private boolean joined;

    public JitsiMeetView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        TextView notice = new TextView(context);
        notice.setTextColor(Color.WHITE);
        notice.setGravity(Gravity.CENTER);
        notice.setText("Conference calls are not available in this build");
        addView(notice, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Reports at once that the conference could not be joined. */
    public void join(final JitsiMeetConferenceOptions options) {
        joined = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (!joined) {
                    return;
                }
                joined = false;
                Intent intent = new Intent(BroadcastEvent.Type.CONFERENCE_TERMINATED.getAction());
                intent.putExtra("url", options != null ? options.getRoom() : null);
                intent.putExtra("error", "Conference SDK not available");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        });
    }

    /** Asks for picture-in-picture; the app's PictureInPictureModule callback handles it. */
    public void enterPictureInPicture() {
        PictureInPictureModule.requestPictureInPicture();
    }

    public void leave() {
        joined = false;
    }

    /** The listener is kept; this view sends its events as broadcasts only. */
    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void dispose() {
        joined = false;
        removeAllViews();
    }
}
