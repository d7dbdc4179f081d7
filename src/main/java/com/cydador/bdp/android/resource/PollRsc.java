/*
 * Concrete poll resource that adds nothing over PollCoreRsc's behaviour.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

public class PollRsc extends PollCoreRsc {

    public PollRsc(Context context) {
        super(context);
    }
}
