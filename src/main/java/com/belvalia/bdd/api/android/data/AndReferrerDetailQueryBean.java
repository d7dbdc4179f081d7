/*
 * Concrete AndReferrerDetail query bean; criteria and ordering come from its core parent.
 */
package com.belvalia.bdd.api.android.data;

public class AndReferrerDetailQueryBean extends AndReferrerDetailCoreQueryBean {
}
