/*
 * A thin subclass that only forwards the Context to EmpJobTitleChgRecCoreRsc and inherits all of
 * its requests.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpJobTitleChgRecRsc extends EmpJobTitleChgRecCoreRsc {

    public EmpJobTitleChgRecRsc(final Context context) {
        super(context);
    }
}
