/*
 * Item view that fills four text fields from a ClockPunchReqEbo; the TextView fields are not
 * assigned here and must be set before bindDataToUI runs.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.util.DateUtil;

public class CCN111M2ItemView extends RelativeLayout {
    protected TextView tv_subject;
    protected TextView tv_detail;
    protected TextView tv_send_time;
    protected TextView tv_status;

    public CCN111M2ItemView(Context context)
    {
        super(context);
    }

    public void bindDataToUI(final ClockPunchReqEbo ebo)
    {
        // A null item, or a null field within it, skips that update, so a reused view keeps the
        // text from its previous binding.
        if (ebo == null)
        {
            return;
        }
        if (ebo.source != null) {
            tv_subject.setText(ebo.source.toString(this.getContext()));
        }

        if (ebo.punchTime != null && ebo.type != null) {
            // The detail line is punchTime in TIME_FORMAT_4, a space, then the type label, and it
            // is written only when both values are present.
            tv_detail.setText(DateUtil.getFormatedTime(this.getContext(), ebo.punchTime, DateUtil.TIME_FORMAT_4) + " " + ebo.type.toString(getContext()));
        }
        if(ebo.flowApplyTime != null) {
            tv_send_time.setText(DateUtil.getFormatedTime(this.getContext(), ebo.flowApplyTime, DateUtil.TIME_FORMAT_5));
        }
        if(ebo.flowState != null) {
            tv_status.setText(ebo.flowState.toString(getContext()));
        }
    }
}
