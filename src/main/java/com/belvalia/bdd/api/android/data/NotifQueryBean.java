package com.belvalia.bdd.api.android.data;

/**
 * Service Module: belvalia.
 */
public class NotifQueryBean extends NotifCoreQueryBean {
}
