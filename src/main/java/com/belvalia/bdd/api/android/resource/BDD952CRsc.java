/*
 * Concrete BDD952C resource; its constructor only forwards the Context to BDD952CCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

public class BDD952CRsc extends BDD952CCoreRsc {
    public BDD952CRsc(android.content.Context androidContext) {
        super(androidContext);
    }
}
