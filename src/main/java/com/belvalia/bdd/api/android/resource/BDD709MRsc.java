/*
 * Subclass of BDD709MCoreRsc with no added members; its constructor only forwards the Context.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * invite/deny/accept invite member
 */
public class BDD709MRsc extends BDD709MCoreRsc {
    public BDD709MRsc(Context context) {
        super(context);
    }
 }
