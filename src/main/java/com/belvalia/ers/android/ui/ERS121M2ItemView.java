/*
 * Fills one row of a list with an expense record's applicant, subject, total amount, apply time
 * and status. Its five TextView fields stay null until the generated ERS121M2ItemView_ subclass
 * inflates the layout named in the annotation and binds them. initView must therefore run only on
 * a fully built instance of that subclass.
 */
package com.belvalia.ers.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.codegen.context.CgContext;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.service.AppServiceManager;
import com.ralvovo.ama.service.MoneyRetrieverFactory;
import com.ralvovo.ama.service.MoneyRetrieverService;
import com.ralvovo.ama.util.DateUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "ers_approve_item_view")
public class ERS121M2ItemView extends LinearLayout {
	@ViewById(resName = "ers_applicant")
	protected TextView mApplicant;

	@ViewById(resName = "ers_subject")
	protected TextView mSubject;

	@ViewById(resName = "ers_totalAmount")
	protected TextView mTotalAmount;

	@ViewById(resName = "ers_applyTime")
	protected TextView mApplyTime;

	@ViewById(resName = "ers_status")
	protected TextView mStatus;

	public ERS121M2ItemView(final Context context) {
		super(context);
	}

	public ERS121M2ItemView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ERS121M2ItemView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Returns without change for a null record; for any other record, state must be non-null since
	 * its display text is read unchecked.
	 */
	public void initView(ExpenseEbo ebo) {
		if (ebo != null) {
			mApplicant.setText(ebo.applicantName);
			mSubject.setText(ebo.subject);
			// Without a total amount the amount view is cleared, so a reused item does not keep its
			// earlier text.
			if (ebo.totalAmount != null) {
				// The tenant id comes from casting the view's context to CgContext, so this row
				// only works inside such a context; the service then gives that tenant's currency.
				MoneyRetrieverService moneyRetrieverService = AppServiceManager.getService(MoneyRetrieverFactory.class).getMoneyRetrieverService(getContext());
				// The amount is shown as the toString form of a Money value built from the
				// record's digital value and that currency.
				mTotalAmount.setText(""+(new Money(ebo.totalAmount.getDigitalValue(), moneyRetrieverService.getCurrency(((CgContext) getContext()).getTenantId()))));
			} else {
				mTotalAmount.setText("");
			}

			if (ebo.applyTime != null) {
				mApplyTime.setText(DateUtil.getFormatedTime(getContext(), ebo.applyTime, DateUtil.TIME_FORMAT_2));
				mApplyTime.setVisibility(View.VISIBLE);
			} else {
				// The apply time view is hidden here and made visible again when an apply time is
				// present.
				mApplyTime.setVisibility(View.GONE);
			}

			mStatus.setText(ebo.state.toString(getContext()));
		}
	}

}
