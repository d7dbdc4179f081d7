/*
 * Concrete query bean for events; inherits all filter fields unchanged.
 */
package com.cydador.gbs.android.data;

public class EventQueryBean extends EventCoreQueryBean {
}
