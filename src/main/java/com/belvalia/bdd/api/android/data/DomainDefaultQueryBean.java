/*
 * Concrete DomainDefaultQueryBean; it adds nothing to the inherited criteria.
 */
package com.belvalia.bdd.api.android.data;

public class DomainDefaultQueryBean extends com.belvalia.bdd.api.android.data.DomainDefaultCoreQueryBean {
}
