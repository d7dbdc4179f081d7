/*
 * Concrete query bean that inherits every filter and default from TenantUserLogCoreQueryBean.
 */
package com.cydador.acc.android.data;

public class TenantUserLogQueryBean extends TenantUserLogCoreQueryBean {
}
