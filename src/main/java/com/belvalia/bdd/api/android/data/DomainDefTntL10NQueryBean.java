/*
 * Concrete query bean whose implicit public constructor runs the protected
 * DomainDefTntL10NCoreQueryBean constructor.
 */
package com.belvalia.bdd.api.android.data;

public class DomainDefTntL10NQueryBean extends DomainDefTntL10NCoreQueryBean {
}
