/*
 * Concrete subclass of UserBrandCoreEbo that adds no members of its own.
 */
package com.belvalia.bdd.api.android.data;

public class UserBrandEbo extends UserBrandCoreEbo {
}
