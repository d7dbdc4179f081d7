/*
 * Concrete query bean; its criteria all come from ClockPunchMissCoreQueryBean.
 */
package com.belvalia.ccn.android.data;

public class ClockPunchMissQueryBean
        extends
        ClockPunchMissCoreQueryBean {

}
