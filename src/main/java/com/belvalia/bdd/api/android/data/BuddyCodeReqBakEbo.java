/*
 * Concrete subclass of the abstract BuddyCodeReqBakCoreEbo with no members of its own.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyCodeReqBakEbo extends BuddyCodeReqBakCoreEbo {
}
