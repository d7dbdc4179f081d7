/*
 * An enum of client types, Web through Windows, that converts each constant between ints, names
 * and labels from the bdc_clienttypeenum string array. The constructor argument equals the
 * ordinal, and Unused_0 is excluded from allEnums, so index() throws for it and getEnum(int) never
 * returns it.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ClientTypeEnum implements L10NEnum {
	Unused_0           		(0)
	,Web           		(1)
	,Android           		(2)
	,Ios           		(3)
	,Mac           		(4)
	,Windows         		(5)	;
	private int index = 0;
	ClientTypeEnum(int index) {
		this.index = index;
	}

	private static ClientTypeEnum[] allEnums = {
			Web,
			Android,
			Ios,
			Mac,
			Windows
	};

	public static ClientTypeEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Labels come out in allEnums order, five of them, so ret[0] is Web's label taken from arr[1].
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		final int size = allEnums.length;
		String[] ret = new String[size];
		for (int i = 0; i < size; i++){
			ret[i] = allEnums[i].toString(context);
		}
		return ret;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Accepts 1 to 5 only; 0, negative and larger numbers return null.
	 */
	public static ClientTypeEnum getEnum(int value) {
		switch(value) {
			case	1: return Web;
			case	2: return Android;
			case	3: return Ios;
			case	4: return Mac;
			case	5: return Windows;
			default: return null;
		}
	}

	public static ClientTypeEnum getEnum(String name)  {
		return ClientTypeEnum.valueOf(name);
	}

	/**
	 * Compares declaration order, so Windows.above(Web) is true. A null argument throws
	 * NullPointerException.
	 */
	public boolean above(ClientTypeEnum value) {
		return this.compareTo(value) > 0;
	}

	public boolean below(ClientTypeEnum value) { return this.compareTo(value) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] arr = context.getResources().getStringArray(R.array.bdc_clienttypeenum);
			return (index < arr.length) ? arr[index] : arr[0];
		} catch(Exception e) {
			return "";
		}
	}
}
