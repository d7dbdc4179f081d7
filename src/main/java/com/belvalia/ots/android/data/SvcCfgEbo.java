/*
 * Concrete service configuration entity; all fields and toString come from SvcCfgCoreEbo.
 */
package com.belvalia.ots.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo {
    public SvcCfgEbo() {
    }
}
