/*
 * Concrete, empty subclass of the abstract info-url record.
 */
package com.belvalia.bdd.api.android.data;

public class InfoUrlEbo extends InfoUrlCoreEbo {
}
