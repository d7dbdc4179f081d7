/*
 * Concrete query bean whose implicit public constructor runs the protected one that sets the
 * ordering defaults.
 */
package com.belvalia.bdd.api.android.data;

public class DomainDefTntQueryBean extends DomainDefTntCoreQueryBean {
}
