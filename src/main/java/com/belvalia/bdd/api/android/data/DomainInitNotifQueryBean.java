/*
 * Concrete DomainInitNotifQueryBean, the type nested as notifSqb in L10N queries.
 */
package com.belvalia.bdd.api.android.data;

public class DomainInitNotifQueryBean extends com.belvalia.bdd.api.android.data.DomainInitNotifCoreQueryBean {
}
