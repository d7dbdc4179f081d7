/*
 * Poll status enum whose numbers match declaration order. It offers lookups by number or by name,
 * and localized names read from a string-array resource.
 */
package com.cydador.bdp.android.data;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PollStatusEnum implements L10NEnum {
	//Padding entry so the real values start from 1
	Unused_0(0),
	Open(1),
	Closed(2),
	Cancelled(3),
	;

	private int v = 0;

	PollStatusEnum(int v) {
		this.v = v;
	}
	
	/**
	 * Unused_0 is left out, so getAllEnums, the localized names and index() cover Open, Closed and
	 * Cancelled only.
	 */
	private static PollStatusEnum[] allEnums = {
		Open,
		Closed,
		Cancelled,
	};

	/**
	 * Returns the shared array itself, so a caller that writes into it changes it for everyone.
	 */
	public static PollStatusEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] output = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			output[i] = allEnums[i].toString(context);
		}
		return output;
	}

	/**
	 * The ordinal equals v because Unused_0 pads position 0; for example, Closed gives 2 either
	 * way.
	 */
	public int value() {
		return this.ordinal();
	}
	
	public static PollStatusEnum getEnum(int v) {
		switch(v){
		case 1 : return Open;
		case 2 : return Closed;
		case 3 : return Cancelled;
		// 0, negatives and values above 3 all return null, so Unused_0 is never returned from a
		// number.
		default : return null;
		}
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown name.
	 */
	public static PollStatusEnum getEnum(String n) {
		return PollStatusEnum.valueOf(n);
	}



	public boolean above(PollStatusEnum destObj) {
		return this.compareTo(destObj) > 0;
	}

	public boolean below(PollStatusEnum destObj) {
		return this.compareTo(destObj) < 0;
	}

	/*
	 * Return enum index position in allEnums
	 */
	public int index() {
		for (int i=0;i<allEnums.length;i++){
			if(allEnums[i].name().equals(this.name())){
				return i;
			}
		}
		// Reached only for Unused_0, the one constant outside allEnums.
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] enumRes = context.getResources()
					.getStringArray(R.array.bdp_pollstatusenum);
			int resIdx = v;
			// v indexes the resource array; if the array has v or fewer entries, entry 0 is used.
			// Any exception, such as a missing resource, yields an empty string.
			if (resIdx < enumRes.length) {
				return enumRes[resIdx];
			} else {
				return enumRes[0];
			}
		} catch (Exception e) {
			return "";
		}
	}
}
