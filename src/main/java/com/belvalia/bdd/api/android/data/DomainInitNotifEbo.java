/*
 * Concrete DomainInitNotifEbo; the L10N record's notifEbo field uses this type.
 */
package com.belvalia.bdd.api.android.data;

public class DomainInitNotifEbo extends com.belvalia.bdd.api.android.data.DomainInitNotifCoreEbo {
}
