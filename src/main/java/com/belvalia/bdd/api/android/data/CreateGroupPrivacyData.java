/*
 * Concrete subclass of the abstract group-privacy data, adding nothing.
 */
package com.belvalia.bdd.api.android.data;

public class CreateGroupPrivacyData extends CreateGroupPrivacyCoreData {

    /**
     * Default constructor
     */
    public CreateGroupPrivacyData() {
        super();
    }
  
}
