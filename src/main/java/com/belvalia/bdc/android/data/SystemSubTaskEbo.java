/*
 * Concrete sub-task entity type that adds no members to SystemSubTaskCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SystemSubTaskEbo extends SystemSubTaskCoreEbo {

}
