/*
 * Concrete service configuration record that adds nothing to SvcCfgCoreEbo; all fields and
 * toString are inherited.
 */
package com.belvalia.ckn.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo {
	// Fields --------------------------------------------------------------------------------------------------------

	// Constructors --------------------------------------------------------------------------------------------------
	public SvcCfgEbo() {
		super();
	}
	
	// Methods -------------------------------------------------------------------------------------------------------
}
