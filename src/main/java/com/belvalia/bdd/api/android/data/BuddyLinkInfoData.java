/*
 * Concrete data class that adds nothing to BuddyLinkInfoCoreData and inherits all its members.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyLinkInfoData extends BuddyLinkInfoCoreData {

}
