/*
 * Body types, each with a numeric code, a position in the selectable list, and a localized label
 * read from a string array resource. getEnum(int) maps codes back to constants, and allEnums
 * drives index() and getAllEnumLocalizedName.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum XmppBodyTypeEnum implements L10NEnum {
	Unused_0(0), 
	PlainText(1),
	Photo(2), 
	;

	private int index;
	
	XmppBodyTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Unused_0 is left out, so index() throws for it and label lists hold only PlainText and
	 * Photo.
	 */
	private static XmppBodyTypeEnum[] allEnums = {
		PlainText,
		Photo,
	};

	public static XmppBodyTypeEnum[] getAllEnums() {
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
		// Ordinals equal the constructor codes because the constants are declared with 0, 1 and 2
		// in order.
		return this.ordinal();
	}

	public static XmppBodyTypeEnum getEnum(int value) {
		switch(value) {
		case 1:
			return PlainText;
		case 2:
			return Photo;
		}
		// Code 0 and unknown codes fall through to null.
		return null;
	}

	public static XmppBodyTypeEnum getEnum(String name) {
		return XmppBodyTypeEnum.valueOf(name);
	}

	public boolean above(XmppBodyTypeEnum e) {
		return (this.compareTo(e) > 0); 
	}

	public boolean below(XmppBodyTypeEnum e) {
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
			String[] names = context.getResources().getStringArray(R.array.abs_xmppbodytypeenum);
			if(this.index < names.length) {
				return names[this.index];
			}
			else {
				// An out-of-range code falls back to the first label, and a missing resource or
				// empty array ends in "".
				return names[0];
			}
		}
		catch( Exception e) {
			return "";
		}
	}
}
