package com.belvalia.bdd.api.android.resource;

/**
 * Concrete resource class for BDD919S; it adds nothing to its parent.
 */
public class BDD919SRsc extends BDD919SCoreRsc {
    public BDD919SRsc(android.content.Context androidContext) {
        super(androidContext);
    }
}
