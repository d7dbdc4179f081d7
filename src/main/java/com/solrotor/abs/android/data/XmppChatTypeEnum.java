/*
 * Chat types with a numeric code, a position among selectable types, and a localized label from a
 * string array resource; codes convert back through getEnum(int), and allEnums feeds index() and
 * the label list.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum XmppChatTypeEnum implements L10NEnum {
	Unused_0(0), 
	P2P(1),
	Group(2), 
	;

	private int index;
	
	XmppChatTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Excludes Unused_0, so Group sits at position 1 while its code is 2.
	 */
	private static XmppChatTypeEnum[] allEnums = {
		P2P,
		Group,
	};

	public static XmppChatTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] re = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			re[i] = allEnums[i].toString(context);
		}
		return re;
	}

	public int value() {
		return this.ordinal();
	}

	public static XmppChatTypeEnum getEnum(int value) {
		switch(value) {
		case 1:
			return P2P;
		case 2:
			return Group;
		}
		// Unused_0's code 0 is not mapped back and gives null.
		return null;
	}

	public static XmppChatTypeEnum getEnum(String name) {
		return XmppChatTypeEnum.valueOf(name);
	}

	public boolean above(XmppChatTypeEnum e) {
		return (this.compareTo(e) > 0); 
	}

	public boolean below(XmppChatTypeEnum e) {
		return (this.compareTo(e) < 0); 
	}

	public int index() {
		for(int i=0; i<allEnums.length; i++) {
			if(allEnums[i].name().equals( this.name() ) ) {
				return i;
			}
		}
		// Reached only for Unused_0, the one constant absent from allEnums.
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.abs_xmppchattypeenum);
			if(this.index < names.length) {
				return names[this.index];
			}
			else {
				return names[0];
			}
		}
		catch( Exception e) {
			// Any failure while loading the array, including reading entry 0 of an empty one,
			// yields an empty string.
			return "";
		}
	}
}
