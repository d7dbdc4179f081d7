package com.belvalia.ccn.android.data;

/**
 * This class is used to query PersonalSummary.
 */
public class PersonalSummaryQueryBean extends PersonalSummaryCoreQueryBean {
	
	public PersonalSummaryQueryBean() {
	}
	
}
