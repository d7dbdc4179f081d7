/*
 * Concrete BDD926S resource; its constructor only forwards the Context to BDD926SCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

public class BDD926SRsc extends BDD926SCoreRsc {
    public BDD926SRsc(android.content.Context androidContext) {
        super(androidContext);
    }
}
