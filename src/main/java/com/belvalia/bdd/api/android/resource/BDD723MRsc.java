/*
 * Adds no members to BDD723MCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD723MRsc extends BDD723MCoreRsc {
    public BDD723MRsc(Context context) {
        super(context);
    }
}
