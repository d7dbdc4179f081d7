package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Holds no code of its own; all calls come from BDD867MCoreRsc.
 */
public class BDD867MRsc extends BDD867MCoreRsc {

    // [AUTO-MERGE-POSITION] - PLEASE PUT YOUR CUSTOMIZED CODE AFTER THIS FOR BETTER MERGE

    public BDD867MRsc(Context context) {
        super(context);
    }

}
