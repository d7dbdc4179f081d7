/*
 * Receipt status of an item, built like ItemStatusEnum: a placeholder at position 0, then
 * Unreceived and Received, with display text taken from a string array resource.
 */
package com.belvalia.bdb.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdb.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReceiveStatusEnum implements L10NEnum {
	Unused_0(0)
	,Unreceived(1) // 未收
	,Received(2) // 已收
	;

	private static ReceiveStatusEnum[] allEnums = new ReceiveStatusEnum[] {
		Unreceived
		,Received
	};

	private int index;

	ReceiveStatusEnum(int index) {
		this.index = index;
	}

	public static ReceiveStatusEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] result = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}

	/**
	 * Returns the ordinal, which equals the constructor index only while the constants stay
	 * declared in the order 0, 1, 2.
	 */
	public int value() {
		return ordinal();
	}

	public static ReceiveStatusEnum getEnum(int index) {
		switch (index) {
		case 1:
			return Unreceived;
		case 2:
			return Received;
		}

		return null;
	}

	public static ReceiveStatusEnum getEnum(String name) {
		return ReceiveStatusEnum.valueOf(name);
	}

	/**
	 * Compares by declaration order: Received.above(Unreceived) is true, and Unused_0 is below
	 * both.
	 */
	public boolean above(ReceiveStatusEnum val) {
		return compareTo(val) > 0;
	}

	public boolean below(ReceiveStatusEnum val) {
		return compareTo(val) < 0;
	}

	/**
	 * Gives the position in allEnums, not the stored index: Unreceived is 0 and Received is 1,
	 * while Unused_0 reaches the throw.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name()))
				return i;
		}

		// should not reach here...
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			Resources res = context.getResources();
			String[] remoteLang =
					res.getStringArray(R.array.bdb_receivestatusenum);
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
