/*
 * Concrete, empty subclass through which recommended link entries are instantiated.
 */
package com.belvalia.bdd.api.android.data;

public class RecommendedLinkEbo extends RecommendedLinkCoreEbo {
}
