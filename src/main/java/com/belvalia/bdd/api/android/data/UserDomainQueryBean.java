package com.belvalia.bdd.api.android.data;

/**
 * The bean for user domain query.
 */
public class UserDomainQueryBean extends UserDomainCoreQueryBean {

}
