/*
 * Concrete daily request resource; all behavior comes from DomainDailyReqCoreRsc.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class DomainDailyReqRsc extends DomainDailyReqCoreRsc {
    public DomainDailyReqRsc(Context context) {
        super(context);
    }
}
