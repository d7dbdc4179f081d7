/*
 * Concrete DomainEbo type extending DomainCoreEbo without members of its own.
 */
package com.belvalia.bdd.api.android.data;

public class DomainEbo extends com.belvalia.bdd.api.android.data.DomainCoreEbo {
}
