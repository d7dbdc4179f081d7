/*
 * Concrete user-domain entity that inherits every field and toString from UserDomainCoreEbo
 * unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class UserDomainEbo extends UserDomainCoreEbo {

}
