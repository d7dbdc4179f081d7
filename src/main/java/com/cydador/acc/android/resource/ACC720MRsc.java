/*
 * Concrete ACC720M resource that adds nothing to ACC720MCoreRsc beyond passing the Context to it.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

public class ACC720MRsc extends ACC720MCoreRsc {

    public ACC720MRsc(Context context) {
        super(context);
    }
}
