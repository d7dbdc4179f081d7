/*
 * Concrete order item resource that only forwards its Context to OrderItemCoreRsc.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class OrderItemRsc extends OrderItemCoreRsc {

    public OrderItemRsc(Context context) {
        super(context);
    }
}
