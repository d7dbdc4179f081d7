/*
 * Concrete query bean whose filters and sort defaults all come from TenantUserMapCoreQueryBean.
 */
package com.cydador.acc.android.data;

public class TenantUserMapQueryBean extends TenantUserMapCoreQueryBean {
}
