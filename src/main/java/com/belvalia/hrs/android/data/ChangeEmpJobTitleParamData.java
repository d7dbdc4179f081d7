/*
 * Concrete job title change parameter that adds nothing to ChangeEmpJobTitleParamCoreData, so it
 * can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class ChangeEmpJobTitleParamData extends ChangeEmpJobTitleParamCoreData {


}
