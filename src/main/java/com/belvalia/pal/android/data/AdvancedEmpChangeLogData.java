/*
 * Concrete change-log entry; every field and method comes from AdvancedEmpChangeLogCoreData.
 */
package com.belvalia.pal.android.data;

public class AdvancedEmpChangeLogData extends AdvancedEmpChangeLogCoreData {

}
