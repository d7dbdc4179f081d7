/*
 * Adds no members to BDD851MCoreRsc; constructed from the same Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD851MRsc extends BDD851MCoreRsc {
    public BDD851MRsc(Context context) {
        super(context);
    }
}
