/*
 * Concrete, instantiable service settings entity; all fields and defaults come from SvcCfgCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo {

	public SvcCfgEbo() {
		super();
	}
}
