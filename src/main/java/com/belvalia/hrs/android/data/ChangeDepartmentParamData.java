/*
 * Concrete department change parameter that adds nothing to ChangeDepartmentParamCoreData, so it
 * can be instantiated.
 */
package com.belvalia.hrs.android.data;

public class ChangeDepartmentParamData extends ChangeDepartmentParamCoreData {


}
