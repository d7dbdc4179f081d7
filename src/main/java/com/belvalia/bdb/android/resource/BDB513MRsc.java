package com.belvalia.bdb.android.resource;

import android.content.Context;

/**
 * Customize logic of Resource goes here.
 */
public class BDB513MRsc extends BDB513MCoreRsc {

    /**
     * Subclass kept apart from the core resource so custom logic can be added here.
     */
    public BDB513MRsc(Context context) {
        super(context);
    }

}
