/*
 * Instantiable subclass of the abstract DepartmentCoreQueryBean that adds no fields.
 */
package com.belvalia.ers.android.data;

public class DepartmentQueryBean extends DepartmentCoreQueryBean {
}
