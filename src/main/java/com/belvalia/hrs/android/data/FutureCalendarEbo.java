/*
 * Concrete FutureCalendarCoreEbo with no members of its own, so every field and toString are
 * inherited.
 */
package com.belvalia.hrs.android.data;

public class FutureCalendarEbo extends FutureCalendarCoreEbo {
}
