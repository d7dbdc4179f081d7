/*
 * Concrete form of the abstract daily item record, adding nothing.
 */
package com.belvalia.bdc.android.data;

@SuppressWarnings("serial")
public class MyDailyData extends MyDailyCoreData {

}
