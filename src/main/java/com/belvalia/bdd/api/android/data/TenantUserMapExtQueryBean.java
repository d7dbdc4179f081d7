/*
 * Empty subclass; every field and behavior comes from TenantUserMapExtCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class TenantUserMapExtQueryBean extends TenantUserMapExtCoreQueryBean {
}
