/*
 * An enum of use types that converts each constant between ints, names and labels read from the
 * bdc_cassandrausetypeenum string array. Each constructor argument equals the ordinal, so value()
 * returns it. Unused_0 is excluded from allEnums, so getEnum(int) returns null for 0,
 * getAllEnumLocalizedName yields four labels, and index() throws for Unused_0.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CassandraUseTypeEnum implements L10NEnum {
	Unused_0           		(0)
	,WallActivity           	(1)
	,Comment           		(2)
	,Like           		(3)
	,Notification         		(4)	;
	private int index = 0;
	CassandraUseTypeEnum(int index) {
		this.index = index;
	}

	private static CassandraUseTypeEnum[] allEnums = {
			WallActivity,
			Comment,
			Like,
			Notification
	};

	public static CassandraUseTypeEnum[] getAllEnums() {
		return allEnums;
	}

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
	 * Only 1 to 4 map to a constant; every other number returns null.
	 */
	public static CassandraUseTypeEnum getEnum(int value) {
		switch(value) {
			case	1: return WallActivity;
			case	2: return Comment;
			case	3: return Like;
			case	4: return Notification;
			default: return null;
		}
	}

	public static CassandraUseTypeEnum getEnum(String name)  {
		return CassandraUseTypeEnum.valueOf(name);
	}

	public boolean above(CassandraUseTypeEnum value) {
		return this.compareTo(value) > 0;
	}

	public boolean below(CassandraUseTypeEnum value) { return this.compareTo(value) < 0;
	}

	/**
	 * Gives the position in allEnums, so Like gives 2 while value() gives 3.
	 */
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
			String[] arr = context.getResources().getStringArray(R.array.bdc_cassandrausetypeenum);
			// Notification reads arr[4]. A shorter array falls back to arr[0], and any failure,
			// including an empty array, returns an empty string.
			return (index < arr.length) ? arr[index] : arr[0];
		} catch(Exception e) {
			return "";
		}
	}
}
