/*
 * Concrete subclass of the abstract BuddyCodeReqCoreEbo with no members of its own.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyCodeReqEbo extends BuddyCodeReqCoreEbo {
}
