/*
 * Adds nothing to BDD782MCoreRsc; it only forwards the Context to its constructor.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD782MRsc extends BDD782MCoreRsc {
    public BDD782MRsc(Context context) {
        super(context);
    }
}
