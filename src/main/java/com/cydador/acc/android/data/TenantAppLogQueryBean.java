package com.cydador.acc.android.data;

/**
 * Specific query bean implementation. Extends from {@link TenantAppLogCoreQueryBean}.
 */
public class TenantAppLogQueryBean extends TenantAppLogCoreQueryBean {
}
