/*
 * Concrete event item record type; adds nothing to EventItemCoreEbo.
 */
package com.cydador.gbs.android.data;

public class EventItemEbo extends EventItemCoreEbo {
}
