/*
 * Concrete DomainDefTnt entity type; all its fields and toString come from DomainDefTntCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class DomainDefTntEbo extends DomainDefTntCoreEbo {
}
