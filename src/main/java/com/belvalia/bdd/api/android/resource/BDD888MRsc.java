package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Holds no code of its own; all calls come from BDD888MCoreRsc.
 */
public class BDD888MRsc extends BDD888MCoreRsc {

    // [AUTO-MERGE-POSITION] - PLEASE PUT YOUR CUSTOMIZED CODE AFTER THIS FOR BETTER MERGE

    public BDD888MRsc(Context context) {
        super(context);
    }

}
