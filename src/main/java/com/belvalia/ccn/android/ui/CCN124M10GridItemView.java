/*
 * Grid item for one HrsEmployeeEbo in a group summary: department, name, a personal-summary link
 * and, depending on the summary type, the employee's punch details. The underlined tv_personal_sum
 * link opens the List114M2 page through the CgContext host. It passes the employee oid and, when
 * one is given, the requested day. View fields and setting must be assigned before bindDataToUI,
 * and the constructor's context must implement CgContext.
 */
package com.belvalia.ccn.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.ccn.android.data.GroupSummaryTypeEnum;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.data.PunchResultEnum;
import com.belvalia.codegen.context.CgContext;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

public class CCN124M10GridItemView extends RelativeLayout {
    protected TextView tv_department;
    protected TextView tv_name;
    protected TextView tv_personal_sum;
    protected TextView tv_subject;
    protected TextView tv_detail;
    protected TextView tv_send_time;
    protected TextView tv_status;
    protected TextView tv_address;
    protected RelativeLayout layout_status;
    protected RelativeLayout layout_time;
    protected SkyMobileSetting setting;
    /**
     * Shared retriever instance, used to look up a display name when the employee has a uid.
     */
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    private Context context;

    public CCN124M10GridItemView(Context context)
    {
        super(context);
        this.context = context;
    }

    public void bindDataToUI(final Fragment fragment, final HrsEmployeeEbo ebo, GroupSummaryTypeEnum gste, final CalDate reqDay)
    {
        if (ebo == null)
        {
            return;
        }
        if (ebo.depName != null) {
            tv_department.setText(ebo.depName);
        }

        // A uid takes priority, and the name comes from the retriever for the current domain;
        // ebo.name is used only when uid is null.
        if(ebo.uid == null) {
            if(ebo.name != null) {
                tv_name.setText(ebo.name);
            }
        }else{
            tv_name.setText(displayNameRetriever.obtainUserDisplayName(ebo.uid, setting.getCurrentDomainId(), "A1264"));
        }
        // The underline is added to the existing paint flags.
        tv_personal_sum.getPaint().setFlags(tv_personal_sum.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //underline
        tv_personal_sum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The date extra is added only for a non-null reqDay, formatted with
                // TIME_FORMAT_11, while oid is put on every click, even when it is null.
                if(reqDay != null)
                    intent.putExtra("date", DateUtil.getFormatedTime(getContext(), reqDay, DateUtil.TIME_FORMAT_11));
                intent.putExtra("oid", ebo.empOid);
                ((CgContext)context).goToNextPage(fragment, "ccn", "List114M2", intent, 0);
            }
        });
        // The link is bound before this check, so a null summary type still gives a working link
        // but skips all punch fields and visibility changes.
        if(gste == null) {
            return ;
        }
        // AttendanceCount and NotSignedCount hide the status, time and address rows; any other
        // type shows them, though the address can be hidden again below.
        if(gste == GroupSummaryTypeEnum.AttendanceCount || gste == GroupSummaryTypeEnum.NotSignedCount) {
            layout_status.setVisibility(GONE);
            layout_time.setVisibility(GONE);
            tv_address.setVisibility(GONE);
        }else{
            layout_status.setVisibility(VISIBLE);
            layout_time.setVisibility(VISIBLE);
            tv_address.setVisibility(VISIBLE);
        }
        if (ebo.punchSource != null) {
            tv_subject.setText(ebo.punchSource.toString(this.getContext()));
        }

        if (ebo.punchDay != null && ebo.punchType != null) {
            tv_detail.setText(DateUtil.getFormatedTime(this.getContext(), ebo.punchDay, DateUtil.TIME_FORMAT_4) + " " + ebo.punchType.toString(getContext()));
        }
        // A Missing result blanks the time; any other result shows punchTime in TIME_FORMAT_2, and
        // a null punchTime leaves the text unchanged.
        if(ebo.punchTime != null) {
            if(ebo.punchResult != null && ebo.punchResult == PunchResultEnum.Missing) {
                tv_send_time.setText("");
            }else{
                tv_send_time.setText(DateUtil.getFormatedTime(this.getContext(), ebo.punchTime, DateUtil.TIME_FORMAT_2));
            }
        }
        if(ebo.punchResult != null) {
            tv_status.setText(ebo.punchResult.toString(getContext()));
        }

        // When StringUtil.isEmpty reports the point empty, the address is hidden even if the
        // summary type made it visible above, so this last setting decides.
        if(!StringUtil.isEmpty(ebo.punchPoint)) {
            tv_address.setText(ebo.punchPoint);
            tv_address.setVisibility(VISIBLE);
        }else{
            tv_address.setVisibility(GONE);
        }

    }
}
