/*
 * Passes the context to the issue resource unchanged.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class IssueRsc extends IssueCoreRsc {
    public IssueRsc(Context context) {
        super(context);
    }
}
