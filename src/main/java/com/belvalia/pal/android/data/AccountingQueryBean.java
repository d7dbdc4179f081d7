/*
 * Concrete accounting query criteria; every field comes from AccountingCoreQueryBean.
 */
package com.belvalia.pal.android.data;

public class AccountingQueryBean extends AccountingCoreQueryBean {
}
