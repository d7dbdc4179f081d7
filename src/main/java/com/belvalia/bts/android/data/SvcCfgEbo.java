/*
 * Concrete service configuration entity; every field and toString come from SvcCfgCoreEbo.
 */
package com.belvalia.bts.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo {
   
}
