/*
 * Concrete resource for the BDD757M group that adds nothing to its core class.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD757MRsc extends BDD757MCoreRsc {

    public BDD757MRsc(Context context) {
        super(context);
    }
}
