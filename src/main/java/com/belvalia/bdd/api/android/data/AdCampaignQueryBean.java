package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;

/**
 * Query filter for ad campaigns.
 */
public class AdCampaignQueryBean extends BaseQueryBean {
}
