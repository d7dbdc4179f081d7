/*
 * Concrete subclass of LeaveReqStatisticCoreEbo that adds no fields or methods.
 */
package com.belvalia.lvs.android.data;

public class LeaveReqStatisticEbo extends LeaveReqStatisticCoreEbo {

}
