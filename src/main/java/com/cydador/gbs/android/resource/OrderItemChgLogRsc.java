/*
 * Concrete resource for order item change logs that only forwards its Context to
 * OrderItemChgLogCoreRsc.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

public class OrderItemChgLogRsc extends OrderItemChgLogCoreRsc {

    public OrderItemChgLogRsc(Context context) {
        super(context);
    }
}
