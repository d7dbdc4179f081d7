/*
 * Concrete member query bean using the base constructor's ordering defaults.
 */
package com.belvalia.org.android.data;

public class OrgMemberQueryBean extends OrgMemberCoreQueryBean {

    public OrgMemberQueryBean() {
        super();
    }
}
