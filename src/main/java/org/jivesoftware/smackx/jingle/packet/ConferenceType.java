/*
 * Maps the conference type codes audio and video to constants: toString gives the code written in
 * XML and fromCode reads it back.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议类型.
 */
public enum ConferenceType {
    AUDIO("audio"),
    VIDEO("video");

    private final String typeCode;

    /**
     * Keys come from toString, so lookups are case-sensitive: "Audio" returns null.
     */
    private static Map<String, ConferenceType> codeMap = new HashMap<>();

    static {
        for (ConferenceType type : ConferenceType.values()) {
            codeMap.put(type.toString(), type);
        }
    }

    private ConferenceType(String type) {
        typeCode = type;
    }

    @Override
    public String toString() {
        return typeCode;
    }

    /**
     * An unknown or null code returns null.
     */
    public static ConferenceType fromCode(String code) {
        return codeMap.get(code);
    }
}
