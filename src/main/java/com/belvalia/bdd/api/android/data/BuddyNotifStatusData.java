/*
 * Concrete subclass of BuddyNotifStatusCoreData; all fields and behavior are inherited.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyNotifStatusData extends BuddyNotifStatusCoreData {

}
