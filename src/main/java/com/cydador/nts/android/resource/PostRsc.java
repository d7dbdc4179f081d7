/*
 * Adds nothing to PostCoreRsc and only forwards the context.
 */
package com.cydador.nts.android.resource;

import android.content.Context;

public class PostRsc extends PostCoreRsc {

    public PostRsc(Context context) {
        super(context);
    }

}
