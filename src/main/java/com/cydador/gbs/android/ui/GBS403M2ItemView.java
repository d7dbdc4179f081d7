/*
 * Fills one event row with topic, a time line, a coloured state label and a Tiny cover image.
 * Unlike the other event rows, it shows no countdown: in-progress events get an empty time line.
 * Binding reads view fields this class never assigns, so they must be set first.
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

public class GBS403M2ItemView extends RelativeLayout {

    protected ImageView img_icon;

    protected TextView  tv_title;

    protected TextView  tv_time;

    protected TextView  tv_status;

    Context             context;

    public GBS403M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A null ebo leaves the row as it was.
     */
    public void bindDataToUI(EventEbo ebo) {
        if (null == ebo) {
            return;
        }

        if (ebo.eventTopic != null) {
            tv_title.setText(ebo.eventTopic);
        }
        // Without all of start, expiry and state, tv_time keeps its earlier text rather than being
        // cleared.
        if (ebo.startTime != null && ebo.expiryTime != null && ebo.state != null) {
            // In-progress events get no time text here, so tv_time is cleared.
            if (ebo.state != EventStateFsm.Inprogress) {
                tv_time.setText(DateUtil.getFormatedDueTime(context, ebo.startTime, ebo.expiryTime,
                    DateUtil.DURATION_FORMAT_1));
            } else {
                tv_time.setText("");
            }
        }
        if (ebo.state != null) {
            // startTime is checked for null before use for in-progress events.
            if (ebo.state == EventStateFsm.Inprogress && ebo.startTime != null
                && ebo.startTime.before(new Date())) {
                // A start already in the past on an in-progress event gets the highlight colour;
                // any other case, including a future start, is grey.
                tv_status.setTextColor(Color.parseColor("#fb533d"));
            } else {
                tv_status.setTextColor(Color.GRAY);
            }
            // The label text is set whatever colour was chosen.
            tv_status.setText(ebo.state.toString(context));
        }
        // img_gbs401m_default is passed as the fallback drawable.
        CgViewUtils.setPhotoOrDefault(img_icon, ebo.eventCover, R.drawable.img_gbs401m_default, ImageSizeEnum.Tiny);
    }
}
