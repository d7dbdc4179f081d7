/*
 * Instantiable subclass of the abstract BuddyBlockListCoreQueryBean, adding no fields or behavior.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyBlockListQueryBean extends BuddyBlockListCoreQueryBean {
}
