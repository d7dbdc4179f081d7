/*
 * Adds no members to BDD852MCoreRsc; constructed from the same Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD852MRsc extends BDD852MCoreRsc {
    public BDD852MRsc(Context context) {
        super(context);
    }
}
