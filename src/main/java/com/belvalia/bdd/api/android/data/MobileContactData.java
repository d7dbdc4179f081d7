/*
 * Concrete mobile contact that adds a photo URL to the inherited fields.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class MobileContactData extends MobileContactCoreData {
    public String photoUrl;
}
