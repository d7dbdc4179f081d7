/*
 * Instantiable, empty subclass of the abstract async request query bean, inheriting its null
 * criteria and ordering defaults.
 */
package com.belvalia.ccn.android.data;

public class ClockPunchAsyncReqQueryBean extends ClockPunchAsyncReqCoreQueryBean
{
}
