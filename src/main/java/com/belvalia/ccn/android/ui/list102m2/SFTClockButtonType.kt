/*
 * Fixed set of clock-button states, including out-of-range and no-button cases.
 */
package com.belvalia.ccn.android.ui.list102m2

enum class SFTClockButtonType {
    ClockIn, ClockOut, RemoteClockIn, RemoteClockOut, Clocked, ClockInOutOfRange, ClockOutOutOfRange, OutOfClockTime, None
}
