/*
 * Concrete department query bean; it is also the type of the nested upperDepSqb.
 */
package com.belvalia.lve.android.data;

public class HrsDepartmentQueryBean extends HrsDepartmentCoreQueryBean {

}
