/*
 * Concrete DomainDefTntL10N entity; its fields and toString come from DomainDefTntL10NCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class DomainDefTntL10NEbo extends DomainDefTntL10NCoreEbo {
}
