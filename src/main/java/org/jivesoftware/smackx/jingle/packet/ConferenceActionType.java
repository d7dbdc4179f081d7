/*
 * Lists the types an action element can carry, each mapped to its XML code; fromCode looks up a
 * code and returns null when none matches.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.util.HashMap;
import java.util.Map;

/**
 * 会议事件类型.
 *
 */
public enum ConferenceActionType {

	PICKUP("pickup"),
	HANGUP("hangup");

	private final String actionCode;

	private static Map<String, ConferenceActionType> codeMap = new HashMap<>();

	static {
		for (ConferenceActionType action : ConferenceActionType.values()) {
			codeMap.put(action.toString(), action);
		}
	}

	private ConferenceActionType(String type) {
		actionCode = type;
	}

	@Override
	public String toString() {
		return actionCode;
	}

	public static ConferenceActionType fromCode(String code) {
		return codeMap.get(code);
	}
}
