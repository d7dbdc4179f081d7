/*
 * Row for one leave request in an overview list, filling type, days applied, merged duration,
 * status and applicant name from LveUtils helpers. The five TextView fields are assigned by
 * LVE111M1OverViewitem_ after inflation, so initView must not run earlier.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;

public class LVE111M1OverViewitem extends LinearLayout {

    protected TextView mLveType;

    protected TextView mDaysApplied;

    protected TextView mLveDuration;

    protected TextView mLveName;

    protected TextView mLveStatus;

    public LVE111M1OverViewitem(Context context) {
        super(context);
    }

    public LVE111M1OverViewitem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LVE111M1OverViewitem(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public void initView(LeaveReqEbo ebo){
        updateLveType(ebo);
        setDaysApplied(ebo);
        updateLveDuration(ebo);
        setStatus(ebo);
        setName(ebo);
    }

    /**
     * Protected, like setDaysApplied, so a subclass can replace how that text is produced while
     * initView keeps calling it.
     */
    protected void updateLveType(LeaveReqEbo ebo){
        mLveType.setText(LveUtils.getMyLveType(ebo));
    }

    /**
     * Sets days applied.
     */
    protected void setDaysApplied(LeaveReqEbo ebo){
        mDaysApplied.setText(LveUtils.getDaysApplied(ebo, getContext(), true));
    }

    private void updateLveDuration(LeaveReqEbo ebo){
        mLveDuration.setText(LveUtils.getMergeDuration(ebo));
    }

    /**
     * Sets status together with the applied days.
     */
    public void setStatus(LeaveReqEbo ebo){
        // Uses getApplyDaysWithState rather than getStatus, so the day count can appear here as
        // well as in mDaysApplied.
        mLveStatus.setText(LveUtils.getApplyDaysWithState(ebo, getContext()));
    }

    /**
     * Sets name.
     */
    public void setName(LeaveReqEbo ebo){
        mLveName.setText(LveUtils.getName(ebo));
    }
}
