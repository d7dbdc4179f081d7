/*
 * Concrete, instantiable form of the suggested buddy status data, adding no members.
 */
package com.belvalia.bdd.api.android.data;

public class SuggestBuddyStatusData extends SuggestBuddyStatusCoreData {
}
