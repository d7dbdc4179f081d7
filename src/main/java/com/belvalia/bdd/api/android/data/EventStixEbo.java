/*
 * Instantiable EventStix record, adding nothing to EventStixCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class EventStixEbo extends EventStixCoreEbo {

    public EventStixEbo() {
    }
    
}
