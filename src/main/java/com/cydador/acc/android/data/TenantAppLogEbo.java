package com.cydador.acc.android.data;

/**
 * Specific Entity Bean Object (EBO) implementation. Extends from {@link TenantAppLogCoreEbo}.
 */
public class TenantAppLogEbo extends TenantAppLogCoreEbo {
}
