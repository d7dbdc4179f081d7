/*
 * Declares a concrete query bean that inherits everything from TenantExtCoreQueryBean unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class TenantExtQueryBean extends TenantExtCoreQueryBean {

}
