/*
 * Concrete notification query bean; adds nothing to its base.
 */
package com.belvalia.bdd.api.android.data;

public class LonelyUserNotifQueryBean extends LonelyUserNotifCoreQueryBean {
}
