package com.belvalia.ccn.android.data;

/**
 * Concrete subclass of the abstract GroupSummaryCoreQueryBean, adding no members.
 */
public class GroupSummaryQueryBean extends GroupSummaryCoreQueryBean
{
}
