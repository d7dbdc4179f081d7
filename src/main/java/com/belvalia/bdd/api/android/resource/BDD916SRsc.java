/*
 * Concrete BDD916S resource; its constructor only forwards the Context to BDD916SCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

public class BDD916SRsc extends BDD916SCoreRsc {
    public BDD916SRsc(android.content.Context androidContext) {
        super(androidContext);
    }
}
