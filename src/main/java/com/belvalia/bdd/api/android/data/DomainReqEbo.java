/*
 * Concrete, empty subclass that makes DomainReqCoreEbo instantiable with all its fields.
 */
package com.belvalia.bdd.api.android.data;

public class DomainReqEbo extends DomainReqCoreEbo {
}
