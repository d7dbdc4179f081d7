/*
 * Concrete query bean; its fields and behaviour all come from ClockPunchLogCoreQueryBean.
 */
package com.belvalia.ccn.android.data;

public class ClockPunchLogQueryBean
        extends
        ClockPunchLogCoreQueryBean {

}
