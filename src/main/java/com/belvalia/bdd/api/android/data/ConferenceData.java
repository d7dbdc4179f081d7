/*
 * Concrete ConferenceCoreData with no additions; both fields come from the parent.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class ConferenceData extends ConferenceCoreData {
}
