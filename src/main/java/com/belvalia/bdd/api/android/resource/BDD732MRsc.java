/*
 * Subclass with no members that only forwards the Context to BDD732MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD732MRsc extends BDD732MCoreRsc {
    public BDD732MRsc(Context ctx) {
        super(ctx);
    }
}
