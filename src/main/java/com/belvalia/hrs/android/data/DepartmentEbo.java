/*
 * Concrete department record; adds nothing and only makes the abstract DepartmentCoreEbo
 * instantiable.
 */
package com.belvalia.hrs.android.data;

public class DepartmentEbo extends DepartmentCoreEbo {

}
