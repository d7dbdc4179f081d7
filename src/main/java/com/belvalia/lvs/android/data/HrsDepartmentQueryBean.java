/*
 * Concrete, publicly constructible department query bean, since the core constructor is protected.
 */
package com.belvalia.lvs.android.data;

public class HrsDepartmentQueryBean extends HrsDepartmentCoreQueryBean {
}
