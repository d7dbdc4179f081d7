/*
 * Concrete subclass that adds nothing, so the abstract WorkDateRangeCoreData can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class WorkDateRangeData extends WorkDateRangeCoreData {
}
