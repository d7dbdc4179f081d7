/*
 * Subclass of BDD714MCoreRsc with no added members; its constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Blacklist Member (Member)
 */
public class BDD714MRsc extends BDD714MCoreRsc {
    public BDD714MRsc(Context context) {
        super(context);
    }
 }
