/*
 * Concrete localized-text entity; adds nothing to its base.
 */
package com.belvalia.bdd.api.android.data;

public class LonelyUserNotifL10NEbo extends LonelyUserNotifL10NCoreEbo {
}
