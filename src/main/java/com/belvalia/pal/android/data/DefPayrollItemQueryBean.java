/*
 * Concrete query bean that adds no members to DefPayrollItemCoreQueryBean.
 */
package com.belvalia.pal.android.data;

@SuppressWarnings("serial")
public class DefPayrollItemQueryBean extends DefPayrollItemCoreQueryBean {
}
