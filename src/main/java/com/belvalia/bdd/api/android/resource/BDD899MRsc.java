/*
 * Concrete BDD899M resource; it adds nothing and only forwards the Context to BDD899MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

public class BDD899MRsc extends BDD899MCoreRsc {
    public BDD899MRsc(android.content.Context androidContext) {
        super(androidContext);
    }
}
