/*
 * Shows one leave request as a row of four TextViews (leave type, merged duration, status and days
 * applied), with each text produced by LveUtils from the LeaveReqEbo. The fields are assigned by
 * LVE101M2LeaveItemView_ after it inflates its layout, so calling initView before that throws
 * NullPointerException.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;

public class LVE101M2LeaveItemView extends LinearLayout {

    protected TextView mLveType;
    
    protected TextView mLveDuration;
    
    protected TextView mDaysApplied;
    
    protected TextView mLveStatus;
    
    public LVE101M2LeaveItemView(Context context) {
        super(context);
    }
    
    public LVE101M2LeaveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LVE101M2LeaveItemView(Context context, AttributeSet attrs, int defStyle){ 
        super(context, attrs, defStyle);
    }
    
    /**
     * Every field is overwritten, so the same view can be rebound to another request; the four
     * steps touch separate views and their order does not matter.
     */
    public void initView(LeaveReqEbo ebo){
        updateLveType(ebo);
        updateLveDuration(ebo);
        setStatusName(ebo);
        setDaysApplied(ebo);
    }

    private void updateLveType(LeaveReqEbo ebo){
        mLveType.setText(LveUtils.getMyLveType(ebo));
    }

    private void updateLveDuration(LeaveReqEbo ebo){
        mLveDuration.setText(LveUtils.getMergeDuration(ebo));
    }
	
	public void setStatusName(LeaveReqEbo ebo){
		mLveStatus.setText(LveUtils.getStatus(ebo, getContext()));
	}
    
	/** 
	 * 设置请假天数 
	 */
	public void setDaysApplied(LeaveReqEbo ebo){
		mDaysApplied.setText(LveUtils.getDaysApplied(ebo, getContext(), true));
	}
}
