/*
 * Concrete approver parameter; adds nothing and only makes DesignatedApproverParamCoreData
 * instantiable.
 */
package com.belvalia.hrs.android.data;

public class DesignatedApproverParamData extends DesignatedApproverParamCoreData {

}
