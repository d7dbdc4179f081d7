/*
 * Concrete subclass of UserBlockListCoreEbo that adds no members of its own.
 */
package com.belvalia.bdd.api.android.data;

public class UserBlockListEbo extends UserBlockListCoreEbo {
}
