/*
 * Declares a concrete privacy data type that inherits all fields and behaviour from
 * TenantPrivacyCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class TenantPrivacyData extends TenantPrivacyCoreData  { 

}
