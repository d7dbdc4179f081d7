/*
 * Concrete query bean for event items; inherits all fields unchanged.
 */
package com.cydador.gbs.android.data;

public class EventItemQueryBean extends EventItemCoreQueryBean {
}
