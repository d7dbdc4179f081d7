/*
 * Passes its context to the BDT650M task-assignee core resource and adds nothing else.
 */
package com.belvalia.bdt.android.resource;

import android.content.Context;

public class BDTTaskAssignee4BDT650MRsc extends BDTTaskAssignee4BDT650MCoreRsc {
    public BDTTaskAssignee4BDT650MRsc(final Context context) {
        super(context);
    }
}
