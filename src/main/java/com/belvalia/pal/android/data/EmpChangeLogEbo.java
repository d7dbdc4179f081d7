/*
 * Concrete log entity that adds no members to EmpChangeLogCoreEbo.
 */
package com.belvalia.pal.android.data;

@SuppressWarnings("serial")
public class EmpChangeLogEbo extends EmpChangeLogCoreEbo {
}
