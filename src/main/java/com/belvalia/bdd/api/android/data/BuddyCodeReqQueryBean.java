/*
 * Concrete subclass of the abstract BuddyCodeReqCoreQueryBean, adding nothing.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyCodeReqQueryBean extends BuddyCodeReqCoreQueryBean {
}
