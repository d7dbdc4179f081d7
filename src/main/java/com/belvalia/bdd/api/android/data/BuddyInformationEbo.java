/*
 * Concrete BuddyInformationCoreEbo with nothing added.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyInformationEbo extends BuddyInformationCoreEbo {

}
