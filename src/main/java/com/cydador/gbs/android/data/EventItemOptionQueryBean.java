/*
 * Concrete query bean for item options; inherits all filter fields unchanged.
 */
package com.cydador.gbs.android.data;

public class EventItemOptionQueryBean extends EventItemOptionCoreQueryBean {
}
