/*
 * Adds no members to BDD850MCoreRsc; constructed from the same Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD850MRsc extends BDD850MCoreRsc {
    public BDD850MRsc(Context context) {
        super(context);
    }
}
