/*
 * Adds nothing to BDD866MCoreRsc; its constructor only passes the Context up.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

public class BDD866MRsc extends BDD866MCoreRsc {

    public BDD866MRsc(Context context) {
        super(context);
    }

}
