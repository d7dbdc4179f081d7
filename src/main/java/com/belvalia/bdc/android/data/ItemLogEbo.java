/*
 * Concrete item-log entity type with no members of its own; everything is inherited from
 * ItemLogCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class ItemLogEbo extends ItemLogCoreEbo {
}
