/*
 * Concrete ConferenceLogCoreEbo with no additions; all fields come from the parent.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class ConferenceLogEbo extends ConferenceLogCoreEbo {

}
