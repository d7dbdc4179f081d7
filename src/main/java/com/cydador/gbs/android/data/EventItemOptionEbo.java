/*
 * Concrete event item option type; adds nothing to EventItemOptionCoreEbo.
 */
package com.cydador.gbs.android.data;

public class EventItemOptionEbo extends EventItemOptionCoreEbo {
}
