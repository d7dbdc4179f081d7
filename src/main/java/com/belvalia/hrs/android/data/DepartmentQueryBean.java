/*
 * Concrete department query bean; adds nothing and only makes DepartmentCoreQueryBean instantiable
 * through its protected constructor.
 */
package com.belvalia.hrs.android.data;

public class DepartmentQueryBean extends DepartmentCoreQueryBean {

}
