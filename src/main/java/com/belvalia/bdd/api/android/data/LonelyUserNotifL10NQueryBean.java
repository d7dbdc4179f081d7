/*
 * Concrete localized-text query bean; adds nothing to its base.
 */
package com.belvalia.bdd.api.android.data;

public class LonelyUserNotifL10NQueryBean extends LonelyUserNotifL10NCoreQueryBean {
}
