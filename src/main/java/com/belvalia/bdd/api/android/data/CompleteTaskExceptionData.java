/*
 * Concrete CompleteTaskExceptionCoreData with no additions; used as CompleteTaskResultCoreData's
 * exception type.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class CompleteTaskExceptionData extends CompleteTaskExceptionCoreData {
}
