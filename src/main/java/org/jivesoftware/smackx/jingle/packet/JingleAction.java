/*
 * Maps the hyphenated jingle action codes to constants: toString gives the code written to the
 * action attribute and fromCode reads it back.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.util.HashMap;
import java.util.Map;

/**
 * The action attribute of a jingle element (XEP-0166).
 */
public enum JingleAction {
    SESSION_INITIATE("session-initiate"),
    SESSION_ACCEPT("session-accept"),
    SESSION_TERMINATE("session-terminate"),
    SESSION_INFO("session-info"),
    TRANSPORT_INFO("transport-info"),
    CONTENT_ADD("content-add"),
    CONTENT_REMOVE("content-remove");

    private final String actionCode;

    /**
     * Built once in the static block and keyed by the hyphenated code.
     * fromCode("session-initiate") gives SESSION_INITIATE, while "SESSION_INITIATE" gives null.
     */
    private static Map<String, JingleAction> codeMap = new HashMap<>();

    static {
        for (JingleAction action : JingleAction.values()) {
            codeMap.put(action.toString(), action);
        }
    }

    private JingleAction(String type) {
        actionCode = type;
    }

    @Override
    public String toString() {
        return actionCode;
    }

    /**
     * An unknown or null code returns null.
     */
    public static JingleAction fromCode(String code) {
        return codeMap.get(code);
    }
}
