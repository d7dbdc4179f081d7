/*
 * Public no-argument concrete form of DataCompareObjCoreData; it adds no fields or behavior.
 */
package com.belvalia.hrs.android.data;

@SuppressWarnings("unused")
public class DataCompareObjData extends DataCompareObjCoreData {

	public DataCompareObjData() {}
}
