/*
 * Adds no members to BDD725MCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD725MRsc extends BDD725MCoreRsc {
    public BDD725MRsc(Context context) {
        super(context);
    }
}
