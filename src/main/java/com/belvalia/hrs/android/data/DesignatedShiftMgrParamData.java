/*
 * Concrete shift parameter; adds nothing and only makes DesignatedShiftMgrParamCoreData
 * instantiable.
 */
package com.belvalia.hrs.android.data;

public class DesignatedShiftMgrParamData extends DesignatedShiftMgrParamCoreData {

}
