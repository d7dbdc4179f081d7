/*
 * Concrete daily punch record; all fields and behaviour come from DailyPunchCoreData.
 */
package com.belvalia.ccn.android.data;

public class DailyPunchData extends DailyPunchCoreData {

}
