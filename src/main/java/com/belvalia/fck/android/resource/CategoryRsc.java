/*
 * Concrete category resource; all behaviour comes from CategoryCoreRsc.
 */
package com.belvalia.fck.android.resource;

import android.content.Context;

public class CategoryRsc extends CategoryCoreRsc {
    public CategoryRsc(Context context)
    {
        super(context);
    }
}
