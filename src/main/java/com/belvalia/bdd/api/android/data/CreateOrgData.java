/*
 * Concrete subclass of the abstract organization-creation data, adding nothing.
 */
package com.belvalia.bdd.api.android.data;

public class CreateOrgData extends CreateOrgCoreData {

    /**
     * Default constructor
     */
    public CreateOrgData() {
        super();
    }
  
}
