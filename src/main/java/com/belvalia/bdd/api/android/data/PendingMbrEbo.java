/*
 * Concrete pending-member record; all fields and toString come from PendingMbrCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class PendingMbrEbo extends PendingMbrCoreEbo {
}
