/*
 * Concrete query bean that adds nothing to the inherited invited-member criteria.
 */
package com.belvalia.bdc.android.data;

public class ContactMemberQueryBean extends ContactMemberCoreQueryBean {
}
