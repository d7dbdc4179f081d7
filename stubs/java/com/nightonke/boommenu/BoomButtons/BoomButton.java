/*
 * Stand-in for boommenu's BoomButton (com.nightonke:boommenu, not served here): one button of the
 * opened menu, a frame around a round image, of which the app reaches the image view.
 */
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class BoomButton extends FrameLayout {

    protected BoomButton(Context context) {
        super(context);
    }

    public abstract ImageView getImageView();
}
