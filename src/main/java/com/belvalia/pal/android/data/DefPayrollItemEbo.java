/*
 * Concrete subclass that adds no members; all its behaviour comes from DefPayrollItemCoreEbo.
 */
package com.belvalia.pal.android.data;

@SuppressWarnings("serial")
public class DefPayrollItemEbo extends DefPayrollItemCoreEbo {
}
