package com.belvalia.bdc.android.data;

/**
 * Concrete type; fields come from SocialInfoCoreData.
 */
public class SocialInfoData extends SocialInfoCoreData {
}
