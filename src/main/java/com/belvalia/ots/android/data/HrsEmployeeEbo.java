/*
 * Concrete employee entity that adds nothing to HrsEmployeeCoreEbo.
 */
package com.belvalia.ots.android.data;

public class HrsEmployeeEbo extends HrsEmployeeCoreEbo {
}
