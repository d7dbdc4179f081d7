/*
 * Grid item that shows one ClockPunchReqEbo: source, day and type, punch time, the result with a
 * style chosen by summary type, an optional action link and the punch address. The tv_done link
 * reads either the make-up or the appeal label. Its click handler opens the matching page through
 * the CgContext host and checks PaidLockUtil first for make-up. View fields and paidLockUtil are
 * assigned outside this class, so bindDataToUI needs them set, and clicks need the constructor's
 * context to implement CgContext.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.ccn.android.data.ClockPunchReqEbo;
import com.belvalia.ccn.android.data.PersonalSummaryTypeEnum;
import com.belvalia.ccn.android.data.PunchFlowStateFsm;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.codegen.context.CgContext;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.ralvovo.ama.util.DateUtil;

public class CCN113M10GridItemView extends RelativeLayout {
    protected TextView tv_subject;
    protected TextView tv_detail;
    protected TextView tv_send_time;
    protected TextView tv_status;
    protected TextView tv_address;
    protected RelativeLayout layout_address;
    protected TextView tv_done;
    PaidLockUtil paidLockUtil;     //for paid lock

    /**
     * Constructor context kept for the click handler's CgContext cast and for showing the locked
     * dialog.
     */
    private Context context;

    public CCN113M10GridItemView(Context context)
    {
        super(context);
        this.context = context;
    }

    public void bindDataToUI(final Fragment fragment, final ClockPunchReqEbo ebo, PersonalSummaryTypeEnum pste, boolean showDone, final String tid)
    {
        if (ebo == null)
        {
            // Fields whose source value is null are left as they were, so a reused view can keep
            // earlier text.
            return;
        }
        if (ebo.source != null) {
            tv_subject.setText(ebo.source.toString(this.getContext()));
        }

        if (ebo.punchDay != null && ebo.type != null) {
            tv_detail.setText(DateUtil.getFormatedTime(this.getContext(), ebo.punchDay, DateUtil.TIME_FORMAT_4) + " " + ebo.type.toString(getContext()));
        }
        // A null punchTime leaves the time text unchanged; otherwise a Missing result blanks it,
        // and any other result, including null, shows punchTime in TIME_FORMAT_6.
        if(ebo.punchTime != null) {


            if(ebo.result != null && ebo.result == PunchResultEnum.Missing) {
                tv_send_time.setText("");
            }else{
                tv_send_time.setText(DateUtil.getFormatedTime(this.getContext(), ebo.punchTime, DateUtil.TIME_FORMAT_6));
            }
        }
        if(ebo.result != null) {
            // Style i2 is chosen only when the summary type is AttendanceDays, TotalWorkingHours
            // or Outer and the result is one of the five late, early or missing values; every
            // other case gets i1. For example, ComeLate under AttendanceDays gets i2, while
            // ComeLate with a null summary type gets i1.
            if(pste!= null && (pste == PersonalSummaryTypeEnum.AttendanceDays || pste == PersonalSummaryTypeEnum.TotalWorkingHours || pste == PersonalSummaryTypeEnum.Outer)) {
                if (ebo.result == PunchResultEnum.GoBackEarly || ebo.result == PunchResultEnum.ComeLate ||
                    ebo.result == PunchResultEnum.OuterComeLate || ebo.result == PunchResultEnum.OuterGoBackEarly
                    || ebo.result == PunchResultEnum.Missing)
                    tv_status.setTextAppearance(this.getContext(), R.style.i2);
                else
                    tv_status.setTextAppearance(this.getContext(), R.style.i1);
            }else{
                tv_status.setTextAppearance(this.getContext(), R.style.i1);
            }

            tv_status.setText(ebo.result.toString(getContext()));

            // A true showMakeUpButton wins over the result, so a late item with make-up enabled
            // shows the make-up label. Otherwise a late item shows the appeal label only while
            // flowState is null or Init; once the flow has moved past Init, the link is hidden.
            if(showDone) {
                if(ebo.showMakeUpButton != null && ebo.showMakeUpButton) {
                    CCNUtil.setTextViewUnderLine(tv_done, getContext().getString(R.string.ccn_102m_1_btn_compensatory));
                    tv_done.setVisibility(VISIBLE);
                }else if(ebo.result == PunchResultEnum.ComeLate || ebo.result == PunchResultEnum.OuterComeLate) {
                    if(ebo.flowState != null && ebo.flowState != PunchFlowStateFsm.Init) {
                        tv_done.setVisibility(GONE);
                    }else{
                        CCNUtil.setTextViewUnderLine(tv_done, getContext().getString(R.string.ccn_102m_1_btn_appeal));
                        tv_done.setVisibility(VISIBLE);
                    }
                }else {
                        tv_done.setVisibility(GONE);
                    }
            }else{
                tv_done.setVisibility(GONE);
            }
            // The listener is set even when tv_done is hidden. The make-up check comes before the
            // appeal page for late arrivals, matching the label priority.
            tv_done.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The whole item travels to the next page under the ARG_KEY_EBO extra.
                    intent.putExtra("ARG_KEY_EBO", ebo);
                    // For make-up with a non-null tid, a locked state shows the dialog and returns
                    // before navigating; with a null tid the lock is not checked. Results other
                    // than the two late ones, without make-up, do nothing on click.
                    if(ebo.showMakeUpButton != null && ebo.showMakeUpButton){
                        //paid lock
                        if (tid != null && paidLockUtil.isLockedStateByDid(tid)) {
                            paidLockUtil.showLockedDialog(context);
                            return;
                        }
                        ((CgContext)context).goToNextPage(fragment, "ccn", "Create102M4", intent, 0);
                    }else if(ebo.result == PunchResultEnum.ComeLate || ebo.result == PunchResultEnum.OuterComeLate) {
                        ((CgContext)context).goToNextPage(fragment, "ccn", "Update102M5", intent, 0);
                    }
                }
            });
        }
        // The address row is hidden only for a null punchPoint; an empty string still shows the
        // row.
        if(ebo.punchPoint != null) {
            tv_address.setText(ebo.punchPoint);
            layout_address.setVisibility(VISIBLE);
        }else{
            layout_address.setVisibility(GONE);
        }

    }
}
