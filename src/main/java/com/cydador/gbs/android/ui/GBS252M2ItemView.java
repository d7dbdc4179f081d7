/*
 * Fills one event row with its topic, a time line, a state label in a highlight or grey colour,
 * and a cover image. The view fields are never assigned in this class, so they must be set before
 * bindDataToUI runs. The context kept by the constructor is used for the countdown, the date
 * formatting and the state text.
 */
package com.cydador.gbs.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.CgViewUtils;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventStateFsm;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.DateUtil;

import java.util.Date;

public class GBS252M2ItemView extends RelativeLayout {

    protected ImageView img_icon;

    protected TextView tv_title;

    protected TextView tv_time;

    protected TextView tv_status;

    /**
     * Only the one-argument constructor exists, so this is always the context the view was built
     * with.
     */
    Context             context;

    public GBS252M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each field is written only when its data is present. A reused row therefore keeps the
     * previous event's title or time whenever the new event lacks those values.
     */
    public void bindDataToUI(EventEbo ebo) {
        if (null == ebo) {
            return;
        }

        if (ebo.eventTopic != null) {
            tv_title.setText(ebo.eventTopic);
        }
        if (ebo.startTime != null && ebo.expiryTime != null && ebo.state != null) {
            // For example, a start 90,000 ms in the future gives a 90,000 ms countdown. Once the
            // start has passed, the formatted start-to-expiry duration is shown instead.
            if (ebo.state == EventStateFsm.Inprogress && ebo.startTime.after(new Date())) {
                GBSUtils.showCountDownTimer(ebo.startTime.getTime() - System.currentTimeMillis(), tv_time, context);
            } else {
                tv_time.setText(DateUtil.getFormatedDueTime(context, ebo.startTime, ebo.expiryTime, DateUtil.DURATION_FORMAT_1));
            }
        }
        if (ebo.state != null) {
            // An in-progress event without a start time is shown as not yet started.
            if (ebo.state == EventStateFsm.Inprogress && ebo.startTime != null && ebo.startTime.before(new Date())) {
                // The highlight applies only once an in-progress event has actually started; every
                // other state and case is grey.
                tv_status.setTextColor(Color.parseColor("#fb533d"));
            } else {
                tv_status.setTextColor(Color.GRAY);
            }
            tv_status.setText(ebo.state.toString(context));
        }
        // Tiny size, with img_gbs401m_default passed as the fallback drawable.
        CgViewUtils.setPhotoOrDefault(img_icon, ebo.eventCover, R.drawable.img_gbs401m_default, ImageSizeEnum.Tiny);
    }
}
