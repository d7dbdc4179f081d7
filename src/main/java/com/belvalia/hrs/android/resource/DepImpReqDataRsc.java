/*
 * Concrete resource that inherits everything from DepImpReqDataCoreRsc and adds only a Context
 * constructor.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

public class DepImpReqDataRsc extends DepImpReqDataCoreRsc {
    public DepImpReqDataRsc(Context context) {
        super(context);
    }
}
