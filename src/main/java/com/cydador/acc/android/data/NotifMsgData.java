/*
 * Pairs a text code with its message for each locale. The no-arg constructor starts with an empty
 * HashMap, while the other constructor and setMsgMap store the given map itself, which may be
 * null.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NotifMsgData implements Serializable {
	private String textCode;
	
	private Map<LocaleEnum, String> msgMap = new HashMap<LocaleEnum, String>();
	
	public NotifMsgData() {}
	
	public NotifMsgData(String textCode, Map<LocaleEnum, String> msgMap) {
		super();
		this.textCode = textCode;
		this.msgMap = msgMap;
	}

	public String getTextCode() {
		return textCode;
	}

	public void setTextCode(String textCode) {
		this.textCode = textCode;
	}

	public Map<LocaleEnum, String> getMsgMap() {
		return msgMap;
	}

	public void setMsgMap(Map<LocaleEnum, String> msgMap) {
		this.msgMap = msgMap;
	}
}
