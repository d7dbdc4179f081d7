/*
 * Adds no members to BDD727MCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD727MRsc extends BDD727MCoreRsc {
    public BDD727MRsc(Context context) {
        super(context);
    }
}
