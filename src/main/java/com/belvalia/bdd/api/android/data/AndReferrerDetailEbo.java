/*
 * Concrete AndReferrerDetail entity; all fields and behaviour come from its core parent.
 */
package com.belvalia.bdd.api.android.data;

public class AndReferrerDetailEbo extends AndReferrerDetailCoreEbo {
}
