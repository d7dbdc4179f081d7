/*
 * Extends the 142M search form so its state spinner lists a fixed set of expense states before the
 * base class binds the query bean.
 */
package com.belvalia.ers.android.ui;

import android.view.View;

import com.belvalia.bdd.R;
import com.belvalia.codegen.widget.CgSpinner;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.data.ExpenseStateFsm;

import java.util.List;
import java.util.Map;

public class ERSQuery142M1Fragment extends ERSQuery142M1CoreFragment {
	@Override
	protected void bindDataToUI(ExpenseQueryBean entity, Map<String, List<?>> refList, View fragView) {
		CgSpinner fieldState = (CgSpinner)fragView.findViewById(R.id.ers_query142m1_field_state);
		// Eight states are offered, every one in the 102M list except Drafted. They are set before
		// calling the base binding, so they are in place whenever it touches this spinner.
		fieldState.setEnumDataSource(new ExpenseStateFsm[]{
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
