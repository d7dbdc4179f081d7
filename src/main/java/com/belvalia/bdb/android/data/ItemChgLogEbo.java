/*
 * Concrete subclass of ItemChgLogCoreEbo that adds no fields or behaviour.
 */
package com.belvalia.bdb.android.data;

@SuppressWarnings("serial")
public class ItemChgLogEbo extends ItemChgLogCoreEbo {
}
