package com.cydador.acc.android.resource;

import android.content.Context;

/**
 * Provide access to CategoryL10NEbo REST service
 */
public class CategoryL10NRsc extends CategoryL10NCoreRsc {
    /**
     * Adds nothing to CategoryL10NCoreRsc and only passes the context through.
     */
    public CategoryL10NRsc(Context context) {
        super(context);
    }
}
