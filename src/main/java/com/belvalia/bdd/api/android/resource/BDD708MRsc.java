/*
 * Adds nothing to BDD708MCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD708MRsc extends BDD708MCoreRsc {
    public BDD708MRsc(Context context) {
        super(context);
    }
 }
