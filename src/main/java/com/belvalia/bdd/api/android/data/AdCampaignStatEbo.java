/*
 * Concrete ad campaign stat entity; everything comes from AdCampaignStatCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class AdCampaignStatEbo extends AdCampaignStatCoreEbo {}
