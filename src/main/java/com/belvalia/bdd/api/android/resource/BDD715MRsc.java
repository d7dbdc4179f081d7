/*
 * Subclass of BDD715MCoreRsc with no added members; its constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Blacklist Member (Blacklist Member)
 */
public class BDD715MRsc extends BDD715MCoreRsc {
    public BDD715MRsc(Context context) {
        super(context);
    }
 }
