package com.belvalia.bdd.api.android.data;

/**
 * BrandPrivacy
 */
public class BrandPrivacyData extends BrandPrivacyCoreData {
}
