package com.belvalia.bdb.android.resource;

import android.content.Context;

/**
 * Customize logic of Resource goes here.
 */
public class BDB580MRsc extends BDB580MCoreRsc {

    /**
     * Subclass kept apart from the core resource so custom logic can be added here.
     */
    public BDB580MRsc(Context context) {
        super(context);
    }

}
