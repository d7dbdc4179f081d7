/*
 * Maps the conference status codes open, start and stop to constants: toString gives the code and
 * fromCode reverses it.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议状态.
 */
public enum ConferenceStatus {
    OPEN("open"),
    START("start"),
    STOP("stop");

    private final String statusCode;

    /**
     * Filled once in the static block from toString, so fromCode("start") returns START and
     * "START" returns null.
     */
    private static Map<String, ConferenceStatus> codeMap = new HashMap<>();

    static {
        for (ConferenceStatus status : ConferenceStatus.values()) {
            codeMap.put(status.toString(), status);
        }
    }

    private ConferenceStatus(String type) {
        statusCode = type;
    }

    @Override
    public String toString() {
        return statusCode;
    }

    /**
     * An unknown or null code returns null.
     */
    public static ConferenceStatus fromCode(String code) {
        return codeMap.get(code);
    }
}
