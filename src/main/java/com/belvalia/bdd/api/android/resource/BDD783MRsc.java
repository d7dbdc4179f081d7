/*
 * Adds nothing to BDD783MCoreRsc beyond forwarding the Context to its constructor.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD783MRsc extends BDD783MCoreRsc {
    public BDD783MRsc(Context context) {
        super(context);
    }
}
