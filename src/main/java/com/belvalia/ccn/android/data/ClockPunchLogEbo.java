/*
 * Instantiable, empty subclass of the abstract punch log entity that adds no fields or methods.
 */
package com.belvalia.ccn.android.data;

public class ClockPunchLogEbo extends ClockPunchLogCoreEbo
{
}
