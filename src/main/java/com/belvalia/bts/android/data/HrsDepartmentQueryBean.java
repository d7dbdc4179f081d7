package com.belvalia.bts.android.data;

/**
 * Concrete, empty subclass that makes the abstract department query criteria instantiable.
 */
public class HrsDepartmentQueryBean extends HrsDepartmentCoreQueryBean {
}
