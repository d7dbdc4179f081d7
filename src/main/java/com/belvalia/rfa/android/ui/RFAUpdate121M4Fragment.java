/*
 * Changes the 121M4 core update page only by returning 28 from disableEformModule.
 */
package com.belvalia.rfa.android.ui;

public class RFAUpdate121M4Fragment extends  RFAUpdate121M4CoreFragment {

	@Override
	protected int disableEformModule() {
		return 28;
	}

}
