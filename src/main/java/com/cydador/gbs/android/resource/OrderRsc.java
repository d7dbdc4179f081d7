/*
 * Concrete order resource that only forwards its Context to OrderCoreRsc.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class OrderRsc extends OrderCoreRsc {

    public OrderRsc(Context context) {
        super(context);
    }
}
