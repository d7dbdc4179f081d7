/*
 * Concrete DayShiftActionReq entity; everything comes from DayShiftActionReqCoreEbo.
 */
package com.belvalia.ccn.android.data;

public class DayShiftActionReqEbo extends DayShiftActionReqCoreEbo {

}
