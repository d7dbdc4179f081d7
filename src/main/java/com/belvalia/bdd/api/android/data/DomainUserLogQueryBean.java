/*
 * Concrete, empty subclass of DomainUserLogCoreQueryBean that inherits its logOid, ascendant-false
 * ordering.
 */
package com.belvalia.bdd.api.android.data;

public class DomainUserLogQueryBean extends DomainUserLogCoreQueryBean {}
