package com.belvalia.ccn.android.resource;

import android.content.Context;

/**
 * Custom resource for GroupSummary SDT.
 */
public class GroupSummaryRsc extends GroupSummaryCoreRsc {

    /**
     * Adds nothing of its own; all behaviour comes from GroupSummaryCoreRsc.
     */
    public GroupSummaryRsc(Context context) {
        super(context);
    }
}
