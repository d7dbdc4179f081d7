package com.belvalia.bdc.android.data;

/**
 * This adds nothing to the core bean. Local additions belong here.
 */
public class ElasticSearchCfgEbo extends com.belvalia.bdc.android.data.ElasticSearchCfgCoreEbo {
}
