/*
 * Concrete BDD704M resource that adds nothing to BDD704MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD704MRsc extends BDD704MCoreRsc {

    public BDD704MRsc(Context context) {
        super(context);
    }

    //class BDD704MRsc
}
