/*
 * Concrete work-day setting type adding nothing to WorkDaySettingCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class WorkDaySettingEbo extends WorkDaySettingCoreEbo {
}
