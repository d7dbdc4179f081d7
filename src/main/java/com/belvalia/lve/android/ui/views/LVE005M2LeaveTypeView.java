/*
 * Shows a leave type's name and status, each text computed by an LveUtils helper.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.lve.android.data.LeaveTypeEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;

public class LVE005M2LeaveTypeView extends LinearLayout {

    protected TextView mLveType;


    protected TextView mLveStatus;

    public LVE005M2LeaveTypeView(Context context) {
        super(context);
    }

    public LVE005M2LeaveTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LVE005M2LeaveTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passes ebo straight to the helpers without a null check of its own; both text views must
     * already be bound.
     */
    public void initView(final LeaveTypeEbo ebo) {

        updateLveType(ebo);

        setStatusName(ebo);
    }

    private void updateLveType(final LeaveTypeEbo ebo) {
        mLveType.setText(LveUtils.getLveType(ebo));
    }

    /**
     * Public so the status text can be refreshed alone; the helper needs the context.
     */
    public void setStatusName(final LeaveTypeEbo ebo) {
        mLveStatus.setText(LveUtils.getStatus(ebo, getContext()));
    }


}
