package com.belvalia.bdc.android.data;

/**
 * This adds nothing to the core query bean. Local filters belong here.
 */
public class ElasticSearchCfgQueryBean extends
		com.belvalia.bdc.android.data.ElasticSearchCfgCoreQueryBean {
}
