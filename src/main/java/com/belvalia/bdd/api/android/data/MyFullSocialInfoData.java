package com.belvalia.bdd.api.android.data;

/**
 * Service Module: belvalia.
 * Description    : My Full Social Info.
 */
public class MyFullSocialInfoData extends MyFullSocialInfoCoreData {
}
