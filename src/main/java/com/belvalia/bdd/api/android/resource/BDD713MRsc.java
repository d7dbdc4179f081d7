/*
 * Empty subclass of BDD713MCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Member Profile
 */
public class BDD713MRsc extends BDD713MCoreRsc {
    public BDD713MRsc(Context context) {
        super(context);
    }
 }
