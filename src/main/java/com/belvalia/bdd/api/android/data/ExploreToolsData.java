/*
 * Instantiable tools data, adding nothing to ExploreToolsCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class ExploreToolsData extends ExploreToolsCoreData {
    
    public ExploreToolsData() {
    }
    
}
