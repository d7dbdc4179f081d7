/*
 * Concrete overtime-request choice; everything comes from ChooseOvertimeRequestCoreData.
 */
package com.belvalia.pal.android.data;

public class ChooseOvertimeRequestData extends ChooseOvertimeRequestCoreData {

}
