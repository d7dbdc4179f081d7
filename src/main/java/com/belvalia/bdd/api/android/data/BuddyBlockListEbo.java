/*
 * Concrete subclass of BuddyBlockListCoreEbo that adds no members of its own.
 */
package com.belvalia.bdd.api.android.data;

public class BuddyBlockListEbo extends BuddyBlockListCoreEbo {
}
