/*
 * Concrete CompleteTaskResultCoreData with no additions; all fields live in the parent.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class CompleteTaskResultData extends CompleteTaskResultCoreData {
}
