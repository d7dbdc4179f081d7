/*
 * Department type that inherits everything from DepartmentCoreEbo and adds nothing.
 */
package com.belvalia.ers.android.data;

public class DepartmentEbo extends DepartmentCoreEbo {
}
