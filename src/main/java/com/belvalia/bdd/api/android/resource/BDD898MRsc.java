package com.belvalia.bdd.api.android.resource;

import android.content.Context;

/**
 * Holds no code of its own; all calls come from BDD898MCoreRsc.
 */
public class BDD898MRsc extends BDD898MCoreRsc {

    // [AUTO-MERGE-POSITION] - PLEASE PUT YOUR CUSTOMIZED CODE AFTER THIS FOR BETTER MERGE

    public BDD898MRsc(Context context) {
        super(context);
    }

}
