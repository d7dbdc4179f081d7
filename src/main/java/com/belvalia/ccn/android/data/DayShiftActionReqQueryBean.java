/*
 * Concrete query bean; all filter fields come from DayShiftActionReqCoreQueryBean.
 */
package com.belvalia.ccn.android.data;

public class DayShiftActionReqQueryBean extends DayShiftActionReqCoreQueryBean 
{
    
}
