/*
 * Concrete ItemCfg query type inheriting all criteria from ItemCfgCoreQueryBean.
 */
package com.cydador.rms.android.data;

public class ItemCfgQueryBean extends com.cydador.rms.android.data.ItemCfgCoreQueryBean {

}
