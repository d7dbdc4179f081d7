/*
 * Extends the 102M search form so its state spinner offers a fixed list of expense states before
 * the base class binds the query bean.
 */
package com.belvalia.ers.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.data.ExpenseStateFsm;

import java.util.List;
import java.util.Map;

public class ERSQuery102M1Fragment extends ERSQuery102M1CoreFragment {
	@Override
	protected void bindDataToUI(ExpenseQueryBean entity, Map<String, List<?>> refList, View fragView) {
		CgSpinner fieldState = (CgSpinner)fragView.findViewById(R.id.ers_query102m1_field_state);
		// Nine states are offered, Drafted through Withdrawing, in this order. They are set before
		// the base binding runs, so they are already in place whenever that binding touches this
		// spinner.
		fieldState.setEnumDataSource(new ExpenseStateFsm[] {
				ExpenseStateFsm.Drafted,
				ExpenseStateFsm.Submitted,
				ExpenseStateFsm.Approved,
				ExpenseStateFsm.Rejected,
				ExpenseStateFsm.Escalated,
				ExpenseStateFsm.Withdrawn,
				ExpenseStateFsm.Paid,
				ExpenseStateFsm.CancelledByApplicant,
				ExpenseStateFsm.Withdrawing
		});
		super.bindDataToUI(entity, refList, fragView);
	}
}
