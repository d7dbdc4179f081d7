/*
 * Payment status of an item, with a placeholder at position 0, turned into display text through a
 * string array resource. Only Unpaid and Paid are listed in allEnums, which getAllEnums,
 * getAllEnumLocalizedName and index() read.
 */
package com.belvalia.bdb.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdb.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ItemStatusEnum implements L10NEnum {
	Unused_0(0)
	,Unpaid(1) // 未付
	,Paid(2) // 已付
	;

	/**
	 * Because Unused_0 is left out, index() throws for it.
	 */
	private static ItemStatusEnum[] allEnums = new ItemStatusEnum[] {
		Unpaid
		,Paid
	};

	private int index;

	ItemStatusEnum(int index) {
		this.index = index;
	}

	public static ItemStatusEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] result = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Only 1 and 2 map to a constant; any other number, 0 included, returns null.
	 */
	public static ItemStatusEnum getEnum(int index) {
		switch (index) {
		case 1:
			return Unpaid;
		case 2:
			return Paid;
		}

		return null;
	}

	public static ItemStatusEnum getEnum(String name) {
		return ItemStatusEnum.valueOf(name);
	}

	public boolean above(ItemStatusEnum val) {
		return compareTo(val) > 0;
	}

	public boolean below(ItemStatusEnum val) {
		return compareTo(val) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name()))
				return i;
		}

		// should not reach here...
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Indexes the array by the constructor index, not by index(), so Paid reads element 2. An
	 * index past the array's end falls back to element 0, and any exception, such as a null
	 * context, yields an empty string.
	 */
	@Override
	public String toString(Context context) {
		try {
			Resources res = context.getResources();
			String[] remoteLang =
					res.getStringArray(R.array.bdb_itemstatusenum);
			if (index < remoteLang.length) {
				return (remoteLang[index]);
			} else {
				return (remoteLang[0]);
			}
		} catch (Exception e) {
			return ("");
		}
	}
}
