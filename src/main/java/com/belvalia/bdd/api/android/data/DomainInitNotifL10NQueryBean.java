/*
 * Concrete DomainInitNotifL10NQueryBean; it adds nothing to the inherited criteria.
 */
package com.belvalia.bdd.api.android.data;

public class DomainInitNotifL10NQueryBean extends com.belvalia.bdd.api.android.data.DomainInitNotifL10NCoreQueryBean {
}
