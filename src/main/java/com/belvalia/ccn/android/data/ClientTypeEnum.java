/*
 * Names the client platform, Web through Windows, with codes 1 to 5 and localized names. Unused_0
 * keeps codes equal to ordinals, so value() and getEnum(int) round-trip. allEnums leaves Unused_0
 * out, which makes index() one less than the code, for example 1 for Android.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 
 * Client Type Enum
 * 
 */
public enum ClientTypeEnum implements L10NEnum {
	Unused_0(0), 
	Web(1), 
	Android(2), 
	Ios(3), 
	Mac(4), 
	Windows(5);

	private int index;

	private static ClientTypeEnum[] allEnums = { Web, Android, Ios, Mac, Windows }; 

	public static ClientTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] ns = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; i++) {
			ns[i] = allEnums[i].toString(ctx);
		}

		return ns;
	}

	private ClientTypeEnum(int index) {
		this.index = index;
	}

	public int value() { 
		return ordinal(); 
	}

	public static ClientTypeEnum getEnum(int value) {
		switch (value) {
		case 1: return Web;
		case 2: return Android;
		case 3: return Ios;
		case 4: return Mac;
		case 5: return Windows;
		}
		// 0, negatives and any code above 5 give null.
		return null;
	}

	public static ClientTypeEnum getEnum(String s) {
		return valueOf(s);
	}

	public boolean above(ClientTypeEnum item) {
		return this.compareTo(item) > 0;
	}

	public boolean below(ClientTypeEnum item) {
		return this.compareTo(item) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++)
			if (allEnums[i].name().equals(this.name()))
				return i;

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context ctx) {
		try {
			Resources resources = ctx.getResources();
			String[] ssT = resources.getStringArray(R.array.ccn_clienttypeenum);
			// Reads by code, so Ios shows entry 3 of ccn_clienttypeenum. Short arrays fall back to
			// entry 0, and failures give the empty string.
			return index < ssT.length ? ssT[index] : ssT[0];
		} catch (Exception e) {
		}
		return "";
	}
}
