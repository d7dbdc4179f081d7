/*
 * Concrete resource for the BDD760M group that adds nothing to its core class.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD760MRsc extends BDD760MCoreRsc {

    public BDD760MRsc(Context context) {
        super(context);
    }

}
