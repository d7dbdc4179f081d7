/*
 * Concrete BatchChgCalListParamCoreData that adds no fields or behaviour.
 */
package com.belvalia.hrs.android.data;

public class BatchChgCalListParamData extends BatchChgCalListParamCoreData{
}
