/*
 * Maps the result codes of a conference IQ to constants and back: toString returns the wire code
 * and fromCode looks it up.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议结果: the result attribute of a conference IQ.
 */
public enum ConferenceResult {
    CREATED("created"),
    JOINED("joined"),
    LEFT("left"),
    BUSY("busy"),
    ERROR("error"),
    MAX_USER_EXCEED("maxUserExceed");

    private final String resultCode;

    /**
     * Built once in the static block and keyed by the wire code, not the constant name.
     * "maxUserExceed" finds MAX_USER_EXCEED, while "MAX_USER_EXCEED" gives null.
     */
    private static Map<String, ConferenceResult> codeMap = new HashMap<>();

    static {
        for (ConferenceResult result : ConferenceResult.values()) {
            codeMap.put(result.toString(), result);
        }
    }

    private ConferenceResult(String type) {
        resultCode = type;
    }

    @Override
    public String toString() {
        return resultCode;
    }

    /**
     * An unknown or null code returns null.
     */
    public static ConferenceResult fromCode(String code) {
        return codeMap.get(code);
    }
}
