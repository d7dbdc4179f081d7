/*
 * Concrete event record type; adds nothing to the inherited EventCoreEbo fields.
 */
package com.cydador.gbs.android.data;

public class EventEbo extends EventCoreEbo {
}
