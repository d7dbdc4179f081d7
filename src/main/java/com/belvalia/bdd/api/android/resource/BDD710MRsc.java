/*
 * Empty subclass of BDD710MCoreRsc; its constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Participant List
 */
public class BDD710MRsc extends BDD710MCoreRsc {
    public BDD710MRsc(Context context) {
        super(context);
    }
 }
