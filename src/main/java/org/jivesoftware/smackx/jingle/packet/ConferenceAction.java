/*
 * Lists the conference actions, each tied to the lowercase code used in XML; toString returns that
 * code, and fromCode looks it up in a map filled once when the enum loads, returning null for an
 * unknown or null code.
 */
package org.jivesoftware.smackx.jingle.packet;

import java.util.HashMap;
import java.util.Map;

public enum ConferenceAction {
	/** 创建电话会议. */
	CREATE("create"),
	/** 加入电话会议 */
	JOIN("join"),
	/** 离开电话会议. */
	LEAVE("leave"),	
	/** 查询电话会议状态. */
	PROBE("probe");

	private final String actionCode;

	private static Map<String, ConferenceAction> codeMap = new HashMap<>();

	static {
		for (ConferenceAction action : ConferenceAction.values()) {
			codeMap.put(action.toString(), action);
		}
	}

	private ConferenceAction(String type) {
		actionCode = type;
	}

	@Override
	public String toString() {
		return actionCode;
	}

	public static ConferenceAction fromCode(String code) {
		return codeMap.get(code);
	}
}
