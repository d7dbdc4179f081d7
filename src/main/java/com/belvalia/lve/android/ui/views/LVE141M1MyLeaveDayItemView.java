/*
 * Shows one leave request as three text lines: leave type, days applied and hours applied, each
 * formatted by LveUtils. The TextView fields stay null until a subclass binds them, so initView
 * must only be called after that binding.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;

public class LVE141M1MyLeaveDayItemView
extends LinearLayout{
    /**
     * Set by the binding subclass, not by this class.
     */
    protected TextView mLveType;

    protected TextView mDaysApplied;

    protected TextView mHoursApplied;

    public LVE141M1MyLeaveDayItemView(Context context) {
        super(context);
    }

    public LVE141M1MyLeaveDayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LVE141M1MyLeaveDayItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Fills all three fields from the same request. updateLveType is a protected hook that
     * subclasses may override.
     */
    public void initView(LeaveReqEbo data){
        updateLveType(data);

        setDaysApplied(data);

        setHoursApplied(data);
    }

    protected void updateLveType(LeaveReqEbo data){
        mLveType.setText(LveUtils.getLveTypeForUI(data));
    }

    /**
     * To GUI
     *
     * @param data the leave request
     */
    protected void setDaysApplied(LeaveReqEbo data) {
        mDaysApplied.setText(LveUtils.getDaysApplied(data, getContext(), true));
    }

    /**
     * To GUI
     *
     * @param data the leave request
     */
    protected void setHoursApplied(LeaveReqEbo data) {
        mHoursApplied.setText(LveUtils.getHoursApplied(data, getContext(), true));
    }
}
