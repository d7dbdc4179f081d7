/*
 * Row for a leave request awaiting approval, filling type, merged duration, applicant name, days
 * applied and status from LveUtils and optionally showing a selection image. The request id is
 * stored both in mSelect's tag and in mLeaveRequestId. No view field is assigned in this class, so
 * the views must be bound before initView runs.
 */
package com.belvalia.lve.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.ui.utils.LveUtils;

public class LVE121M1ApproveItemView extends LinearLayout {
    protected TextView mLveType;

    protected TextView mLveDuration;

    protected TextView mName;

    protected TextView mDaysApplied;

    protected TextView mStatus;

    // 选择
    protected ImageView mSelect;

    // leaveReq ID
    private String mLeaveRequestId = null;

    public LVE121M1ApproveItemView(Context context) {
        super(context);
    }
    
    public LVE121M1ApproveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LVE121M1ApproveItemView(Context context, AttributeSet attrs, int defStyle){ 
        super(context, attrs, defStyle);
    }
    
    
    public void initView(LeaveReqEbo ebo){
        // Defaults to the selection image being hidden.
        initView(ebo, false);
    }
    
    public void initView(LeaveReqEbo ebo, boolean showSelect){
        updateLveType(ebo);
        updateLveDuration(ebo);
        setName(ebo);
        setDaysApplied(ebo);
        setStatus(ebo);
        
        // Visibility is set either way because the view may be rebound with a different
        // showSelect.
        if (showSelect) {
            mSelect.setVisibility(View.VISIBLE);
        } else {
            mSelect.setVisibility(View.GONE);
        }
        // The tag lets code that holds only mSelect read back which request it belongs to; a null
        // leaveReqId clears it.
        mSelect.setTag(ebo.leaveReqId);

        mLeaveRequestId = ebo.leaveReqId;
        
        // 默认不可用
        mSelect.setEnabled(false);
    }

    private void updateLveType(LeaveReqEbo ebo){
        mLveType.setText(LveUtils.getMyLveType(ebo));
    }

    private void updateLveDuration(LeaveReqEbo ebo){
        mLveDuration.setText(LveUtils.getMergeDuration(ebo));
    }

    /** 
     * 设置申请人
     */
    public void setName(LeaveReqEbo ebo){
        mName.setText(LveUtils.getName(ebo));
    }
    
    /** 
     * 设置请假天数 
     */
    public void setDaysApplied(LeaveReqEbo ebo){
        mDaysApplied.setText(LveUtils.getDaysApplied(ebo, getContext(), true));
    }
    
    /**
     * Shows plain status via getStatus, unlike the overview row, which adds the applied days.
     */
    public void setStatus(LeaveReqEbo ebo){
        mStatus.setText(LveUtils.getStatus(ebo, getContext()));
    }
    

}
