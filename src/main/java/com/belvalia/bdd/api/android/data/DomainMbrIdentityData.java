package com.belvalia.bdd.api.android.data;

/**
 * For resource GuestMbrIdentity.
 * 
 * Used for batch query user identity with their domain membership identity outside current domain.
 * 
 */
public class DomainMbrIdentityData extends DomainMbrIdentityCoreData {
}
