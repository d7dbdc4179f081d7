/*
 * Concrete query bean for ad campaign stats; adds nothing to AdCampaignStatCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class AdCampaignStatQueryBean extends AdCampaignStatCoreQueryBean {}
