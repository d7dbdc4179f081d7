/*
 * Concrete, empty subclass that makes the abstract ItemChgLogCoreQueryBean instantiable.
 */
package com.belvalia.bdb.android.data;

@SuppressWarnings("serial")
public class ItemChgLogQueryBean extends ItemChgLogCoreQueryBean {
}
