/*
 * Concrete, empty subclass that makes DomainTntDefLogoCoreQueryBean constructible with its preset
 * ordering.
 */
package com.belvalia.bdd.api.android.data;

public class DomainTntDefLogoQueryBean extends DomainTntDefLogoCoreQueryBean {
}
