/*
 * Concrete ItemCfg record type; all fields and toString come from ItemCfgCoreEbo.
 */
package com.cydador.rms.android.data;

public class ItemCfgEbo extends com.cydador.rms.android.data.ItemCfgCoreEbo {

}
