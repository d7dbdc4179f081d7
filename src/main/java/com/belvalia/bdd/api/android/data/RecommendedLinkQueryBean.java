/*
 * Concrete, empty subclass used to build recommended link queries.
 */
package com.belvalia.bdd.api.android.data;

public class RecommendedLinkQueryBean extends RecommendedLinkCoreQueryBean {
}
