package com.belvalia.ccn.android.data;

/**
 * Adds no members; everything comes from GroupSummaryCoreEbo.
 */
public class GroupSummaryEbo extends GroupSummaryCoreEbo
{
}
