/*
 * Concrete DomainDefaultEbo type; it inherits every field and toString unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class DomainDefaultEbo extends com.belvalia.bdd.api.android.data.DomainDefaultCoreEbo {
}
