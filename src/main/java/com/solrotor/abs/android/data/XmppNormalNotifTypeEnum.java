/*
 * Notification settings on, off and mute, each with a numeric code, a position in the selectable
 * list, and a localized label; value() and getEnum(int) round-trip codes 1 to 3.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum XmppNormalNotifTypeEnum implements L10NEnum {
	Unused_0(0), 
	on(1),
	off(2),
	mute(3), 
	;

	private int index;
	
	XmppNormalNotifTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Holds the selectable settings only, so mute is at position 2 here though its code is 3.
	 */
	private static XmppNormalNotifTypeEnum[] allEnums = {
		on,
		off,
		mute,
	};

	public static XmppNormalNotifTypeEnum[] getAllEnums() {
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

	public static XmppNormalNotifTypeEnum getEnum(int value) {
		switch(value) {
		case 1:
			return on;
		case 2:
			return off;
		case 3:
			return mute;
		}
		// Null covers code 0 and anything above 3.
		return null;
	}

	public static XmppNormalNotifTypeEnum getEnum(String name) {
		return XmppNormalNotifTypeEnum.valueOf(name);
	}

	/**
	 * Ordering follows declaration order, so mute is above on and Unused_0 is below every other
	 * constant.
	 */
	public boolean above(XmppNormalNotifTypeEnum e) {
		return (this.compareTo(e) > 0); 
	}

	public boolean below(XmppNormalNotifTypeEnum e) {
		return (this.compareTo(e) < 0); 
	}

	public int index() {
		for(int i=0; i<allEnums.length; i++) {
			if(allEnums[i].name().equals( this.name() ) ) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.abs_xmppnormalnotiftypeenum);
			// Labels are looked up by code, so entry 0 of the array is read both for Unused_0 and
			// as the fallback.
			if(this.index < names.length) {
				return names[this.index];
			}
			else {
				return names[0];
			}
		}
		catch( Exception e) {
			return "";
		}
	}
}
