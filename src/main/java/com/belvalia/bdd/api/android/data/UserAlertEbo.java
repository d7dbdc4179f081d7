/*
 * Concrete subclass of UserAlertCoreEbo that adds no members of its own.
 */
package com.belvalia.bdd.api.android.data;

public class UserAlertEbo extends UserAlertCoreEbo {
}
