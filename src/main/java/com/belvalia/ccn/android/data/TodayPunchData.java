/*
 * Concrete form of the abstract today-punch holder with nothing added.
 */
package com.belvalia.ccn.android.data;

public class TodayPunchData extends TodayPunchCoreData {
public TodayPunchData() {
    super();
}
}
