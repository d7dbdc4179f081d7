/*
 * Concrete resource for the BDD755M group that adds nothing to its core class.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD755MRsc extends BDD755MCoreRsc {

    public BDD755MRsc(Context context) {
        super(context);
    }

}
