/*
 * Extends the 121M search form so its state spinner offers only three expense states before the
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

public class ERSQuery121M1Fragment extends ERSQuery121M1CoreFragment {
	@Override
	protected void bindDataToUI(ExpenseQueryBean entity, Map<String, List<?>> refList, View fragView) {
		CgSpinner fieldState = (CgSpinner)fragView.findViewById(R.id.ers_query121m1_field_state);
		// Only Submitted, Escalated and Withdrawing are offered. They are set before the base
		// binding so the choices exist when that binding runs.
		fieldState.setEnumDataSource(new ExpenseStateFsm[]{
				ExpenseStateFsm.Submitted,
				ExpenseStateFsm.Escalated,
				ExpenseStateFsm.Withdrawing
		});
		
		super.bindDataToUI(entity, refList, fragView);
	}
}
