/*
 * Call media kinds with a lowercase wire form: Video maps to "video", and parsing capitalises the
 * first letter to map back.
 */
package com.belvalia.bdd.vcall;

public enum ContentType {
    Audio, Video;

    public String toCanonicalForm() {
        return name().toLowerCase();
    }

    public static ContentType fromCanonicalForm(String canonicalForm) {
        return ContentType.valueOf(Character.toUpperCase(canonicalForm.charAt(0)) + canonicalForm.substring(1));
    }
}
