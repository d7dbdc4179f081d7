/*
 * Concrete entity; its fields and toString all come from ClockPunchMissCoreEbo.
 */
package com.belvalia.ccn.android.data;

public class ClockPunchMissEbo
        extends
        ClockPunchMissCoreEbo {

}
