package com.belvalia.bdd.api.android.data;

/**
 * The data object for UserTenantList.
 */
public class UserTenantListData extends UserTenantListCoreData
{

}
