/*
 * Declares a concrete entity that inherits every field and toString from TenantUserMapExtCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class TenantUserMapExtEbo extends TenantUserMapExtCoreEbo {

}
