/*
 * Concrete subclass of UserBlockListCoreQueryBean that adds no members of its own.
 */
package com.belvalia.bdd.api.android.data;

public class UserBlockListQueryBean extends UserBlockListCoreQueryBean {
}
