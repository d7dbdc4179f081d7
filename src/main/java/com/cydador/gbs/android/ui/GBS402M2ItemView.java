/*
 * Fills one event row with topic, time, state label and cover, and shows a buy icon only while the
 * event is open. Open means in progress with the current time strictly after the start and before
 * the expiry. The same test drives the highlight colour and the icon's visibility. Tapping the
 * icon calls createOrder on the listener set through setOnOrderLinsenner, which receives no event
 * data. View fields are never assigned here and must be set before bindDataToUI runs.
 */
package com.cydador.gbs.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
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

public class GBS402M2ItemView extends RelativeLayout {

    protected ImageView img_icon;

    protected TextView  tv_title;

    protected TextView  tv_time;

    protected TextView  tv_status;

    protected ImageView img_buy;

    /**
     * The listener is read only when the icon is clicked, so it can be set before or after binding
     * but must be non-null by the first tap.
     */
    IOrderListenner     listenner;

    Context             context;

    public GBS402M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnOrderLinsenner(IOrderListenner listenner) {
        this.listenner = listenner;
    }

    /**
     * A null ebo leaves every view, including the buy icon, unchanged from the previous binding.
     */
    public void bindDataToUI(EventEbo ebo) {
        if (null == ebo) {
            return;
        }

        if (ebo.eventTopic != null) {
            tv_title.setText(ebo.eventTopic);
        }
        if (ebo.startTime != null && ebo.expiryTime != null && ebo.state != null) {
            if (ebo.state == EventStateFsm.Inprogress && ebo.startTime.after(new Date())) {
                // For example, a start 120,000 ms ahead gives a 120,000 ms countdown.
                GBSUtils.showCountDownTimer(ebo.startTime.getTime() - System.currentTimeMillis(), tv_time, context);
            } else {
                tv_time.setText(DateUtil.getFormatedDueTime(context, ebo.startTime, ebo.expiryTime,
                    DateUtil.DURATION_FORMAT_1));
            }
        }
        if (ebo.state != null) {
            // This is stricter than the other event rows because an expired event is also grey.
            // For example, with start 10:00 and expiry 12:00, the label is highlighted at 11:00
            // and grey at 12:30.
            if (ebo.state == EventStateFsm.Inprogress && ebo.startTime != null && ebo.expiryTime != null
                && ebo.startTime.before(new Date()) && ebo.expiryTime.after(new Date())) {
                tv_status.setTextColor(Color.parseColor("#fb533d"));
            } else {
                tv_status.setTextColor(Color.GRAY);
            }
            tv_status.setText(ebo.state.toString(context));
        }
        CgViewUtils.setPhotoOrDefault(img_icon, ebo.eventCover, R.drawable.img_gbs401m_default, ImageSizeEnum.Tiny);
        // The buy icon appears only while the event is open, using the same condition as the
        // highlight colour; a missing time counts as not open.
        if (ebo.state == EventStateFsm.Inprogress && ebo.startTime != null && ebo.expiryTime != null
            && ebo.startTime.before(new Date()) && ebo.expiryTime.after(new Date())) {
            img_buy.setVisibility(View.VISIBLE);
            // Each binding installs a new click listener that replaces the previous one.
            img_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listenner.createOrder();
                }
            });
        } else {
            // GONE also frees the icon's space in the layout, unlike INVISIBLE.
            img_buy.setVisibility(View.GONE);
        }
    }

    /**
     * createOrder has no parameters, so whoever sets the listener must know which event the row is
     * showing.
     */
    public interface IOrderListenner {

        public void createOrder();

    }
}
