/*
 * Concrete leave-request choice; everything comes from ChooseLeaveRequestCoreData.
 */
package com.belvalia.pal.android.data;

public class ChooseLeaveRequestData extends ChooseLeaveRequestCoreData {

}
