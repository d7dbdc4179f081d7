package com.belvalia.bdd.api.android.data;

/*
 * TenantAppInfo 单一appCode的appInfo
 */
public class TenantAppInfoData extends TenantAppInfoCoreData
{
}
