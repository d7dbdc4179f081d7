/*
 * Concrete SvcCfg entity that adds nothing to SvcCfgCoreEbo.
 */
package com.belvalia.fck.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo {
}
