/*
 * Concrete service item record adding no members to SvcItemCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SvcItemEbo extends SvcItemCoreEbo {

}
