/*
 * Concrete BDD705M resource that adds nothing to BDD705MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD705MRsc extends BDD705MCoreRsc {

    public BDD705MRsc(Context context) {
        super(context);
    }

    //class BDD705MRsc
}
