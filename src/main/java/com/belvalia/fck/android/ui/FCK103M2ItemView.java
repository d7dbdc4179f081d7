/*
 * Shows one cash-flow statistic row with its type and amount, plus a category view that is visible
 * only for Income and Expense. The category view carries the row's entity as its tag. Its shared
 * click listener reads that tag and hands the entity to the OnCategoryClickListener set through
 * setOnCategoryListener.
 */
package com.belvalia.fck.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.fck.android.data.CashFlowStatEbo;
import com.belvalia.fck.android.data.CashFlowTypeEnum;
import com.cydador.gbs.android.ui.GBSUtils;

public class FCK103M2ItemView extends LinearLayout {
    protected TextView mType;
    protected TextView mMoney;
    protected TextView mCategory;

    private final Context context;

    public FCK103M2ItemView(Context context) {
        super(context);
        this.context = context;
    }

    protected void bindDataToUI(CashFlowStatEbo ebo) {
        // type must be non-null, as toString(context) is called on it.
        mType.setText(ebo.type.toString(context));

        mMoney.setText(GBSUtils.getLocalMoney(ebo.amount, context));

        // only income and expense have categories to drill into
        if (ebo.type == CashFlowTypeEnum.Income || ebo.type == CashFlowTypeEnum.Expense) {
            // A reused row hides the view again for other types below.
            mCategory.setVisibility(VISIBLE);
            mCategory.setTag(ebo);
            mCategory.setOnClickListener(mOnCLickListener);
        } else {
            mCategory.setVisibility(GONE);
            // Clearing the tag drops the earlier row's entity; the click listener stays attached,
            // but the view is gone.
            mCategory.setTag(null);
        }
	}
	
	public void setOnCategoryListener(OnCategoryClickListener listener) {
        // May be called before or after binding, since the click handler reads the field at click
        // time; passing null turns the callback off.
        mOnCategoryClickListener = listener;
    }
	
	private OnCategoryClickListener mOnCategoryClickListener;
    
	View.OnClickListener mOnCLickListener = new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
	        // With no listener set, a click does nothing.
	        if (mOnCategoryClickListener != null)
	            mOnCategoryClickListener.onCategoryClick((CashFlowStatEbo)v.getTag());
	    }
	};
	
	public interface OnCategoryClickListener {
	    void onCategoryClick(CashFlowStatEbo ebo);
	}
}
