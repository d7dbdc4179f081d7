/*
 * Concrete leave record; adds nothing to the inherited fields and methods.
 */
package com.belvalia.lve.android.data;

public class AnnualLeaveRecordData extends AnnualLeaveRecordCoreData {

}
