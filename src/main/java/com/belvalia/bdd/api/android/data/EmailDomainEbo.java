/*
 * Instantiable EmailDomain record, adding nothing to EmailDomainCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class EmailDomainEbo extends EmailDomainCoreEbo {

    public EmailDomainEbo() {
    }
    
}
