package com.belvalia.bdd.api.android.data;

/**
 * Query bean for resource Domain.
 * 
 * 
 */
public class DomainQueryBean extends DomainCoreQueryBean {
}
