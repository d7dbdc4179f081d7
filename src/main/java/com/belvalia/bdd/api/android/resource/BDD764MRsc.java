/*
 * Concrete BDD764M resource that only forwards the context to BDD764MCoreRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD764MRsc extends BDD764MCoreRsc {

    public BDD764MRsc(Context context) {
        super(context);
    }

}
