/*
 * Notification targets (user, tenant, chatroom, system notice) with numeric codes 1 to 4,
 * positions in the selectable list, and localized labels from a string array resource. Codes
 * round-trip through value() and getEnum(int), while positions come from a name search over
 * allEnums.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum XmppNotifTargetTypeEnum implements L10NEnum {
	Unused_0(0), 
	User(1),
	Tenant(2),
	Chatroom(3),
	SystemNotif(4), 
	;

	private int index;
	
	XmppNotifTargetTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Each listed target's position is one less than its code, e.g. Chatroom is at 2 with code 3.
	 */
	private static XmppNotifTargetTypeEnum[] allEnums = {
		User,
		Tenant,
		Chatroom,
		SystemNotif,
	};

	public static XmppNotifTargetTypeEnum[] getAllEnums() {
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

	public static XmppNotifTargetTypeEnum getEnum(int value) {
		switch(value) {
		case 1:
			return User;
		case 2:
			return Tenant;
		case 3:
			return Chatroom;
		case 4:
			return SystemNotif;
		}
		return null;
	}

	public static XmppNotifTargetTypeEnum getEnum(String name) {
		// valueOf throws IllegalArgumentException for a name that matches no constant.
		return XmppNotifTargetTypeEnum.valueOf(name);
	}

	public boolean above(XmppNotifTargetTypeEnum e) {
		return (this.compareTo(e) > 0); 
	}

	public boolean below(XmppNotifTargetTypeEnum e) {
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
			String[] names = context.getResources().getStringArray(R.array.abs_xmppnotiftargettypeenum);
			// SystemNotif's code 4 needs at least five entries; a shorter array gives the first
			// label instead.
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
