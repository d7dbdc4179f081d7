/*
 * Concrete, empty subclass of DomainTntDefLogoCoreEbo that adds nothing to its inherited members.
 */
package com.belvalia.bdd.api.android.data;

public class DomainTntDefLogoEbo extends DomainTntDefLogoCoreEbo {
}
