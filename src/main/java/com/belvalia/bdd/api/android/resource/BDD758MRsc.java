/*
 * Concrete resource for the BDD758M group that adds nothing to its core class.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD758MRsc extends BDD758MCoreRsc {

    public BDD758MRsc(Context context) {
        super(context);
    }
}
