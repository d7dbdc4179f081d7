/*
 * Instantiable, empty subclass of the abstract punch data, with only Java's implicit no-argument
 * constructor.
 */
package com.belvalia.ccn.android.data;

public class ClockPunchData extends ClockPunchCoreData
{
}
