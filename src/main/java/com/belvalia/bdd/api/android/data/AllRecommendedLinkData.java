/*
 * Concrete recommended-link bundle; all fields come from AllRecommendedLinkCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class AllRecommendedLinkData extends AllRecommendedLinkCoreData {
}
