/*
 * Adds two behaviours to the 500M create screen. After setup, it points the save button back to
 * the page and function the user came from. While collecting input, it checks the bill and, when a
 * check fails, shows a dialog and throws ValidationException so the error leaves
 * collectDataFromUI.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.belvalia.lve.android.ui.utils.LveUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBCreate500M4Fragment extends BDBCreate500M4CoreFragment {
	
	private static final Logger logger = LoggerFactory.getLogger(BDBCreate500M4Fragment.class);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String fromPageId = getFromPageId();
		
		// Pages defined without a save button keep their defaults.
		if (getCgPage().getSaveButton() != null) {
			getCgPage().getSaveButton().setNextPageId(fromPageId);
			getCgPage().getSaveButton().setNextFunctionCode(
					BdbUtils.getFromFunctionCode(fromPageId));
		}
		
	}
	
	@Override
	protected void collectDataFromUI(Object bean) throws ValidationException {
		super.collectDataFromUI(bean);
		
		logger.debug("collectDataFromUI");
		
		// Beans that are not bills get only the base collection. The second check runs only when
		// the first passes, so at most one dialog is shown.
		if (bean instanceof BillEbo)
		{
			BillEbo bill = (BillEbo) bean;
			if (!BdbUtils.isTotalPriceNull(bill))
			{	//品項未填寫完全
				LveUtils.showDialog(getActivity(), R.string.bdb_500m_indivisible_total_price);
				throw new ValidationException();
			}
			else if (!BdbUtils.checkCreateConditions(bill))
			{	//檢查品項總金額與帳單總金額是否相等
				LveUtils.showDialog(getActivity(), R.string.bdb_500m_incorrect_total_price);
				throw new ValidationException();
			}
		}
	}

}
