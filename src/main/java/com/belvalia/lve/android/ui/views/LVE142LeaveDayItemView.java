/*
 * Leave-day item that reuses the parent's three fields and fill order and overrides only the
 * leave-type hook.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;

/**
 * Used to display a leave request in LVE142.
 */
public class LVE142LeaveDayItemView extends LVE141M1MyLeaveDayItemView {

    public LVE142LeaveDayItemView(Context context) {
        super(context);
    }

    public LVE142LeaveDayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LVE142LeaveDayItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Body matches the parent's, so output is the same; edits here affect only this view and its
     * binding subclass.
     */
    @Override
    protected void updateLveType(LeaveReqEbo data){
        mLveType.setText(LveUtils.getLveTypeForUI(data));
    }
}
