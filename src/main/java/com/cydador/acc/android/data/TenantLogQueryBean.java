/*
 * Concrete TenantLog query type with all criteria inherited.
 */
package com.cydador.acc.android.data;

public class TenantLogQueryBean extends TenantLogCoreQueryBean {
}
