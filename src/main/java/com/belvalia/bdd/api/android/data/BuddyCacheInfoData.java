/*
 * Concrete subclass of the abstract BuddyCacheInfoCoreData with no members of its own, inheriting
 * its fields, copy logic and debug output.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyCacheInfoData extends BuddyCacheInfoCoreData {

}
