/*
 * Concrete subclass adding nothing, so the abstract short URL entity can be created.
 */
package com.belvalia.bdd.api.android.data;

public class ShortenUrlEbo extends ShortenUrlCoreEbo {

}
