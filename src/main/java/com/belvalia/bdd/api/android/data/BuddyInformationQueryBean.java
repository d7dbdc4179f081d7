/*
 * Concrete BuddyInformationCoreQueryBean with nothing added.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyInformationQueryBean extends BuddyInformationCoreQueryBean {

}
