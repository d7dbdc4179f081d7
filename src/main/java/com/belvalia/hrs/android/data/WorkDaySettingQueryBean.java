/*
 * Concrete work-day query bean; all criteria fields come from WorkDaySettingCoreQueryBean.
 */
package com.belvalia.hrs.android.data;

public class WorkDaySettingQueryBean extends WorkDaySettingCoreQueryBean {
}
