package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * Provide access to CategoryEbo REST service
 */
public class CategoryRsc extends CategoryCoreRsc {
    public CategoryRsc(Context context) {
        // Adds nothing to CategoryCoreRsc and only passes the context through.
        super(context);
    }
}
