/*
 * Concrete query bean; its default constructor runs the inherited protected one, setting an empty
 * orderBy and ascendant false.
 */
package com.belvalia.bpm.android.data;

public class UserTaskQueryBean extends UserTaskCoreQueryBean {
}
