/*
 * Concrete department query bean that adds nothing to its base criteria.
 */
package com.belvalia.rfa.android.data;

public class DepartmentQueryBean extends DepartmentCoreQueryBean {
}
