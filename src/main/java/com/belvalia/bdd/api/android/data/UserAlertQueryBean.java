/*
 * Concrete subclass of UserAlertCoreQueryBean that adds no members and inherits its ordering
 * defaults.
 */
package com.belvalia.bdd.api.android.data;

public class UserAlertQueryBean extends UserAlertCoreQueryBean {
}
