/*
 * Concrete subclass of LeaveReqStatisticCoreQueryBean that adds no fields or methods.
 */
package com.belvalia.lvs.android.data;

public class LeaveReqStatisticQueryBean extends LeaveReqStatisticCoreQueryBean {

}
