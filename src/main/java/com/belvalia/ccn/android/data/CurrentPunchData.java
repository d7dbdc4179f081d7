/*
 * A concrete CurrentPunchCoreData with no added members; only the implicit no-argument constructor
 * exists.
 */
package com.belvalia.ccn.android.data;

public class CurrentPunchData extends CurrentPunchCoreData
{
}
