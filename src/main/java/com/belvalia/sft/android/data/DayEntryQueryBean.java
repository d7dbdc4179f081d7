/*
 * A concrete day entry query bean that adds nothing to its base class.
 */
package com.belvalia.sft.android.data;

public class DayEntryQueryBean extends DayEntryCoreQueryBean {
}
