/*
 * Concrete query bean that adds no members to EmpChangeLogCoreQueryBean.
 */
package com.belvalia.pal.android.data;

@SuppressWarnings("serial")
public class EmpChangeLogQueryBean extends EmpChangeLogCoreQueryBean {
}
