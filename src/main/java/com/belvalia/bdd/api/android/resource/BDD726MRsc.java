/*
 * Adds no members to BDD726MCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD726MRsc extends BDD726MCoreRsc {
    public BDD726MRsc(Context context) {
        super(context);
    }
}
