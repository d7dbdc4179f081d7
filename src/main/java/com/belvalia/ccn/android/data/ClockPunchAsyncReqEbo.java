/*
 * Concrete subclass of ClockPunchAsyncReqCoreEbo that adds no fields or methods of its own.
 */
package com.belvalia.ccn.android.data;

public class ClockPunchAsyncReqEbo extends ClockPunchAsyncReqCoreEbo
{
}
