/*
 * Lists web types with codes 1 to 5 plus a placeholder at 0, and converts among constants, ordinal
 * codes, names and labels from the acc_webtypeenum string array. getAllEnumLocalizedName returns
 * labels in the same order as getAllEnums.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum WebTypeEnum implements L10NEnum{
	Unused_0(0),
	AppWeb(1),
	UserWeb(2),
	MgmtWeb(3),
	Mobile(4),
	IntfWeb(5),
	;
	private static WebTypeEnum[] allEnums = {
		AppWeb,
		UserWeb,
		MgmtWeb,
		Mobile,
		IntfWeb,
	};

	public static WebTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] ret = new String[allEnums.length];
		for(int i = 0; i < allEnums.length; i++) {
			ret[i] = allEnums[i].toString(context);
		}

		return ret;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Only 1 to 5 map to constants; 0 and every other value give null.
	 */
	public static WebTypeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return AppWeb;
			case 2:
				return UserWeb;
			case 3:
				return MgmtWeb;
			case 4:
				return Mobile;
			case 5:
				return IntfWeb;
		}
		return null;
	}

	public static WebTypeEnum getEnum(String name) {
		return WebTypeEnum.valueOf(name);
	}

	public boolean above(WebTypeEnum enumValue) {
		return this.compareTo(enumValue) > 0;
	}

	public boolean below(WebTypeEnum enumValue) {
		return this.compareTo(enumValue) < 0;
	}

	private int index;
	WebTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Zero-based position without the placeholder: MgmtWeb gives 2 while value() gives 3. Unused_0
	 * reaches the throw.
	 */
	public int index() {
		for(int i = 0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.acc_webtypeenum);
			// Looks up by the constructor code, so MgmtWeb reads names[3]. Codes past the array
			// end give names[0], and failures give an empty string.
			if(this.index < names.length) {
				return names[this.index];
			}
			else {
				return names[0];
			}
		}
		catch(Exception e) {
		}
	    return "";
	}

}
