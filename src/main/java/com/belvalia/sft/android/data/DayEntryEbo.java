package com.belvalia.sft.android.data;

/**
 * Ebo for day entry
 */
public class DayEntryEbo extends DayEntryCoreEbo {

}
