/*
 * Instantiable community browsing data, adding nothing to ExploreCommunityCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class ExploreCommunityData extends ExploreCommunityCoreData {
    
    public ExploreCommunityData() {
    }
    
}
