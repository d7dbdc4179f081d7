/*
 * Adds nothing to CategoryCoreRsc, and the constructor only passes context through.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class CategoryRsc extends CategoryCoreRsc {

    public CategoryRsc(Context context) {
        super(context);
    }

}
