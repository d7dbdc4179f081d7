package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Holds no code of its own; all calls come from BDD865MCoreRsc.
 */
public class BDD865MRsc extends BDD865MCoreRsc {

    // [AUTO-MERGE-POSITION] - PLEASE PUT YOUR CUSTOMIZED CODE AFTER THIS FOR BETTER MERGE

    public BDD865MRsc(Context context) {
        super(context);
    }

}
