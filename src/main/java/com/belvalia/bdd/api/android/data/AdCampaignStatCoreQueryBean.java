package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;

/**
 * Base of AdCampaignStatQueryBean, the query filter for ad campaign statistics.
 */
public abstract class AdCampaignStatCoreQueryBean extends BaseQueryBean {
}
