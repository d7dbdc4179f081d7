package com.belvalia.bdd.api.android.data;

/**
 * Concrete type for the abstract core record.
 */
public class DomainInitNotifL10NEbo extends com.belvalia.bdd.api.android.data.DomainInitNotifL10NCoreEbo {
}
