/*
 * Instantiable EventStix query filter, adding nothing to EventStixCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class EventStixQueryBean extends EventStixCoreQueryBean {
    
    public EventStixQueryBean() {
    }
    
}
