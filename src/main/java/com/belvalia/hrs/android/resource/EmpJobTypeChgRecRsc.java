/*
 * A thin subclass that only forwards the Context to EmpJobTypeChgRecCoreRsc and inherits all of
 * its requests.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class EmpJobTypeChgRecRsc extends EmpJobTypeChgRecCoreRsc {

    public EmpJobTypeChgRecRsc(final Context context) {
        super(context);
    }
}
