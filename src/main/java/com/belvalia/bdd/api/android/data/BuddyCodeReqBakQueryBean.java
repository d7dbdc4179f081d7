/*
 * Concrete subclass of the abstract BuddyCodeReqBakCoreQueryBean, adding nothing.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyCodeReqBakQueryBean extends BuddyCodeReqBakCoreQueryBean {
}
