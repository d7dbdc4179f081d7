/*
 * Adds no members to BDD724MCoreRsc; its constructor just forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD724MRsc extends BDD724MCoreRsc {
    public BDD724MRsc(Context context) {
        super(context);
    }
}
