/*
 * Adds no members to BDD800MCoreRsc; constructed from the same Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD800MRsc extends BDD800MCoreRsc {
    public BDD800MRsc(Context context) {
        super(context);
    }
}
