package com.belvalia.ckn.android.data;

/**
 * Concrete query bean. Its filters and defaults come from SvcCfgCoreQueryBean.
 */
public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
	// Fields --------------------------------------------------------------------------------------------------------
	
	// Constructors --------------------------------------------------------------------------------------------------
	
	// Methods -------------------------------------------------------------------------------------------------------
}
