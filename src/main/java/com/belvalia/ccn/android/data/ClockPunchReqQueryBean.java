/*
 * Inherits all state and behavior from ClockPunchReqCoreQueryBean and declares nothing of its own.
 */
package com.belvalia.ccn.android.data;

public class ClockPunchReqQueryBean extends ClockPunchReqCoreQueryBean
{
}
