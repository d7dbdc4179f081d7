/*
 * Adds two behaviours to the 580M create screen. It sends the save button back to the originating
 * page and to a function code cut from that page id. While collecting input, it runs the same two
 * bill checks as the 500M screen, showing the message through MessageUtil_ and throwing
 * ValidationException on failure.
 */
package com.belvalia.bdb.android.ui;

import android.os.Bundle;

import com.belvalia.bdb.android.data.BillEbo;
import com.belvalia.bdb.android.ui.utils.BdbUtils;
import com.belvalia.bdd.R;
import com.belvalia.codegen.fragment.ValidationException;
import com.ralvovo.ama.util.MessageUtil_;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDBCreate580M1Fragment extends BDBCreate580M1CoreFragment {
	
	private static final Logger logger = LoggerFactory.getLogger(BDBCreate580M1Fragment.class);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String fromPageId = getFromPageId();
		
		if (getCgPage().getSaveButton() != null) {
			getCgPage().getSaveButton().setNextPageId(fromPageId);
			// The function code comes from the local helper below rather than from BdbUtils.
			getCgPage().getSaveButton().setNextFunctionCode(getFromFunctionCode(fromPageId));
		}
		
	}
	
	/**
	 * Keeps characters 4 through 7, so "List584M2" gives "584M". An id shorter than 8 characters
	 * makes substring throw StringIndexOutOfBoundsException.
	 */
	private String getFromFunctionCode(String fromPageId) {
		// e.g. "List581M2" -> "581M"
		return fromPageId.substring(4, 8);
	}
	
	@Override
	protected void collectDataFromUI(Object bean) throws ValidationException {
		super.collectDataFromUI(bean);
		
		logger.debug("collectDataFromUI");
		
		if (bean instanceof BillEbo)
		{
			BillEbo bill = (BillEbo) bean;
			// The first failing check wins, and the second runs only when the first passes.
			if (!BdbUtils.isTotalPriceNull(bill))
			{	//品項未填寫完全
				// The string is resolved before the call because showADialogNoTrack takes text,
				// not a resource id; this screen reuses the 500M message strings.
				MessageUtil_.getInstance_(getActivity()).showADialogNoTrack(
						getActivity(),
						getString(R.string.bdb_500m_indivisible_total_price));
				throw new ValidationException();
			}
			else if (!BdbUtils.checkCreateConditions(bill))
			{	//檢查品項總金額與帳單總金額是否相等
				MessageUtil_.getInstance_(getActivity()).showADialogNoTrack(
						getActivity(),
						getString(R.string.bdb_500m_incorrect_total_price));
				throw new ValidationException();
			}
		}
	}

}
