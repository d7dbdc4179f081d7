/*
 * Concrete order item option resource that only forwards its Context to OrderItemOptionCoreRsc.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class OrderItemOptionRsc extends OrderItemOptionCoreRsc {

    public OrderItemOptionRsc(Context context) {
        super(context);
    }
}
