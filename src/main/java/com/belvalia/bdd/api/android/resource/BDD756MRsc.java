/*
 * Concrete resource for the BDD756M group that adds nothing to its core class.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD756MRsc extends BDD756MCoreRsc {

    public BDD756MRsc(Context context) {
        super(context);
    }
}
