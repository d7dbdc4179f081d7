/*
 * Concrete organization member entity adding nothing to OrgMemberCoreEbo.
 */
package com.belvalia.org.android.data;

public class OrgMemberEbo extends OrgMemberCoreEbo  {
}
