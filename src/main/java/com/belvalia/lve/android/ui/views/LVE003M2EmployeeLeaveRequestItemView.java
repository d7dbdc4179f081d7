/*
 * Fills a leave request row with type, duration, days applied, status and name. Each text is
 * produced by an LveUtils helper from the request.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;

public class LVE003M2EmployeeLeaveRequestItemView extends LinearLayout {

    protected TextView mLveType;

    protected TextView mLveDuration;

    protected TextView mDaysApplied;

    protected TextView mLveStatus;

    protected TextView mLveName;

    public LVE003M2EmployeeLeaveRequestItemView(Context context) {
        super(context);
    }

    public LVE003M2EmployeeLeaveRequestItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LVE003M2EmployeeLeaveRequestItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null request leaves every text unchanged. The views must already be bound, so this runs
     * only after inflation.
     */
    public void initView(final LeaveReqEbo ebo) {
        if (ebo == null) return;

        updateLveType(ebo);

        setDaysApplied(ebo);

        updateLveDuration(ebo);

        setStatus(ebo);

        setName(ebo);
    }

    private void updateLveType(final LeaveReqEbo ebo) {
        mLveType.setText(LveUtils.getMyLveType(ebo));
    }

    /**
     * Public so a caller can refresh only this text; the helper gets the context and true.
     */
    public void setDaysApplied(final LeaveReqEbo ebo) {
        mDaysApplied.setText(LveUtils.getDaysApplied(ebo,getContext(),true));
    }
    private void updateLveDuration(final LeaveReqEbo ebo) {
        mLveDuration.setText(LveUtils.getMergeDuration(ebo));
    }

    /**
     * Also public for a single-field refresh; the status text needs the context.
     */
    public void setStatus(final LeaveReqEbo ebo) {
        mLveStatus.setText(LveUtils.getStatus(ebo, getContext()));
    }
    
    /**
     * Public as well; the name comes from the request alone.
     */
    public void setName(final LeaveReqEbo ebo) {
        mLveName.setText(LveUtils.getName(ebo));
    }

}
