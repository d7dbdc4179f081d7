/*
 * Concrete BuddyInfoCoreData with nothing added.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyInfoData extends BuddyInfoCoreData {
}
