/*
 * Stand-in for camerafragment's MediaActionSwitchView (com.github.florent37:camerafragment, not
 * served here): the photo/video switch, showing the mode it switches to with the platform's video
 * or camera icon.
 */
package com.github.florent37.camerafragment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class MediaActionSwitchView extends ImageButton {

    public MediaActionSwitchView(Context context) {
        this(context, null);
    }

    public MediaActionSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaActionSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayActionWillSwitchVideo();
    }

    public void displayActionWillSwitchVideo() {
        setImageResource(android.R.drawable.presence_video_online);
        setContentDescription("switch to video");
    }

    public void displayActionWillSwitchPhoto() {
        setImageResource(android.R.drawable.ic_menu_camera);
        setContentDescription("switch to photo");
    }
}
