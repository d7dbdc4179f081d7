/*
 * Concrete timer log entity that adds nothing to DomainDailyTimerLogCoreEbo but can be
 * instantiated.
 */
package com.belvalia.bdc.android.data;

public class DomainDailyTimerLogEbo extends com.belvalia.bdc.android.data.DomainDailyTimerLogCoreEbo {
}
