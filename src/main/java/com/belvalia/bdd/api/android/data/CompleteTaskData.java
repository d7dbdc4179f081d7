/*
 * Concrete CompleteTaskCoreData with no additions; instances carry only the parent's fields.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class CompleteTaskData extends CompleteTaskCoreData {
}
