/*
 * Concrete configuration entity that adds nothing to the fields it inherits.
 */
package com.belvalia.fpk.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo {
}
