/*
 * Concrete subclass of PayrollCoreQueryBean that adds no members.
 */
package com.belvalia.pal.android.data;

public class PayrollQueryBean extends PayrollCoreQueryBean {
}
