/*
 * Concrete subclass of ItemDelLogCoreEbo that adds no members of its own.
 */
package com.belvalia.bdc.android.data;

public class ItemDelLogEbo extends ItemDelLogCoreEbo {

}
