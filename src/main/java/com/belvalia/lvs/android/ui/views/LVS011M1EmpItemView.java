/*
 * Row showing one leave type with its remaining balance and an apply button that reports the row's
 * balance through a callback. The text views are assigned by LVS011M1EmpItemView_.onViewChanged
 * and must be set before initView runs.
 */
package com.belvalia.lvs.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.lvs.android.data.EmpLeaveBalanceEbo;
import com.belvalia.lvs.android.ui.utils.LvsUtils;

public class LVS011M1EmpItemView extends RelativeLayout {
	protected TextView lvsType;
	protected TextView lvsOdd;
	protected TextView lvsApply;
	private EmpLeaveBalanceEbo mEbo;

	private LVS011M1ItemCallback mCallback = null;

	public LVS011M1EmpItemView(Context context) {
		super(context);
	}

	public LVS011M1EmpItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LVS011M1EmpItemView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void initView(EmpLeaveBalanceEbo ebo) {
		// A null balance leaves the previous texts and listener untouched.
		if (ebo == null) {
			return;
		}
		mEbo = ebo;
		lvsType.setText(LvsUtils.getLvsType(ebo));
		lvsOdd.setText(LvsUtils.getLvsOddDays(ebo));

		lvsApply.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The callback and mEbo are read at click time, so setCallback may be called
				// before or after initView and a rebound row reports its latest balance.
				if (mCallback != null) {
					mCallback.onItemRequestClick(mEbo);
				}
			}
		});

	}

	public void setCallback(LVS011M1ItemCallback callback) {
		mCallback = callback;
	}

	public interface LVS011M1ItemCallback {
		public void onItemRequestClick(EmpLeaveBalanceEbo ebo);
	}
}
