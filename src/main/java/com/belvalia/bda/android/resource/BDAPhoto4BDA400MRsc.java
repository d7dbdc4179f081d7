/*
 * Adds nothing to BDAPhoto4BDA400MCoreRsc beyond passing the Context through.
 */
package com.belvalia.bda.android.resource;

import android.content.Context;

public class BDAPhoto4BDA400MRsc extends BDAPhoto4BDA400MCoreRsc {
    public BDAPhoto4BDA400MRsc(Context context) {
        super(context);
    }
}
