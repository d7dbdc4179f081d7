/*
 * Concrete subscription resource that only forwards its Context to SubscribeEventCoreRsc.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class SubscribeEventRsc extends SubscribeEventCoreRsc {

    public SubscribeEventRsc(Context context) {
        super(context);
    }
}
