/*
 * Item view that shows a ClockPunchReqEbo with applicant name and department, plus source, punch
 * day and type, apply time and flow state. The text fields must be assigned before bindDataToUI is
 * called, as the subclass does from its layout.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.ralvovo.ama.util.DateUtil;

public class CCN121M2ItemView extends RelativeLayout {
    protected TextView tv_subject;
    protected TextView tv_detail;
    protected TextView tv_send_time;
    protected TextView tv_status;
    protected TextView tv_applicant;
    protected TextView tv_department;

    public CCN121M2ItemView(Context context)
    {
        super(context);
    }

    public void bindDataToUI(final ClockPunchReqEbo ebo)
    {
        // A null item returns at once, and each null field leaves its TextView unchanged, so a
        // reused view can keep an earlier item's text.
        if (ebo == null)
        {
            return;
        }
        if (ebo.applicantName != null) {
            tv_applicant.setText(ebo.applicantName);
        }
        if (ebo.depName != null) {
            tv_department.setText(ebo.depName);
        }

        if (ebo.source != null) {
            tv_subject.setText(ebo.source.toString(this.getContext()));
        }

        // The detail uses punchDay, not punchTime, in TIME_FORMAT_4, followed by a space and the
        // type label; both must be present.
        if (ebo.punchDay != null && ebo.type != null) {
            tv_detail.setText(DateUtil.getFormatedTime(this.getContext(), ebo.punchDay, DateUtil.TIME_FORMAT_4) + " " + ebo.type.toString(getContext()));
        }
        // The apply time uses TIME_FORMAT_5, and the status shows the flowState label.
        if(ebo.flowApplyTime != null) {
            tv_send_time.setText(DateUtil.getFormatedTime(this.getContext(), ebo.flowApplyTime, DateUtil.TIME_FORMAT_5));
        }
        if(ebo.flowState != null) {
            tv_status.setText(ebo.flowState.toString(getContext()));
        }

    }
}
