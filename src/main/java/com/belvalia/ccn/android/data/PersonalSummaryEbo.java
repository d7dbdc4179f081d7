package com.belvalia.ccn.android.data;

/**
 * Entity class for PersonalSummary
 */
public class PersonalSummaryEbo extends PersonalSummaryCoreEbo {
	
	
    public PersonalSummaryEbo() {
    }
}
