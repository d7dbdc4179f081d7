/*
 * Concrete timer log resource; inherits everything from DomainDailyTimerLogCoreRsc.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

public class DomainDailyTimerLogRsc extends DomainDailyTimerLogCoreRsc {
    public DomainDailyTimerLogRsc(Context context) {
        super(context);
    }
}
