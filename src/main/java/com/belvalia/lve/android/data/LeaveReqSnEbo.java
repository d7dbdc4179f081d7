/*
 * Concrete LeaveReqSn entity that adds nothing to the inherited fields and toString.
 */
package com.belvalia.lve.android.data;

public class LeaveReqSnEbo extends LeaveReqSnCoreEbo {
}
