/*
 * Concrete service configuration record that adds nothing to SvcCfgCoreEbo.
 */
package com.cydador.crm.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo {

}
