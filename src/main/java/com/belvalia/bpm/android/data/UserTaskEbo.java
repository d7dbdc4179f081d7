/*
 * Concrete subclass of the abstract UserTaskCoreEbo, adding nothing, so task records can be
 * instantiated.
 */
package com.belvalia.bpm.android.data;

public class UserTaskEbo extends UserTaskCoreEbo {

}
