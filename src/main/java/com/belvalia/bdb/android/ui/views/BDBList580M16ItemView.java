/*
 * Row view that first runs BDBList500M10ItemView's initView, then hides the item frame and writes
 * the payer's member nickname into mPayer. mItemFrame is assigned by the generated subclass after
 * inflation, so initView must be called only on a built view.
 */
package com.belvalia.bdb.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.belvalia.bdb.android.data.BillItemEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;

public class BDBList580M16ItemView extends BDBList500M10ItemView {
	protected RelativeLayout mItemFrame;
	public BDBList580M16ItemView(Context context) {
        super(context);
    }

    public BDBList580M16ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BDBList580M16ItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
	public void initView(BillItemEbo ebo, String refsky) {
		// The parent runs first, so the nickname written below is the last text set on mPayer.
		super.initView(ebo, refsky);

		// GONE hides the frame and takes it out of the layout, on every initView call.
		mItemFrame.setVisibility(View.GONE);

		// Payer
		setPayer(ebo);
	}

	/**
	 * Package-private; fills mPayer from BdbUtils.getpayUserMemberEboNickname.
	 */
	void setPayer(BillItemEbo ebo) {
		mPayer.setText(BdbUtils.getpayUserMemberEboNickname(ebo));
	}
}
