/*
 * Concrete ConferenceLogCoreQueryBean with no additions; all criteria come from the parent.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class ConferenceLogQueryBean extends ConferenceLogCoreQueryBean {

}
