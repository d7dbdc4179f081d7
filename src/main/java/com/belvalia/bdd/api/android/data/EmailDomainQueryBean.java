/*
 * Instantiable EmailDomain query filter, adding nothing to EmailDomainCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class EmailDomainQueryBean extends EmailDomainCoreQueryBean {
    
    public EmailDomainQueryBean() {
    }
    
}
