/*
 * Concrete BDD766M resource that only forwards the context to BDD766MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD766MRsc extends BDD766MCoreRsc {

    public BDD766MRsc(Context context) {
        super(context);
    }

}
