package com.cydador.bdp.android.data;

import android.content.Context;

import com.cydador.bdp.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Filter choices for listing polls. Entry 0 pads the constants so that ALL maps to 1.
 */
public enum PollFilterEnum implements L10NEnum {
	//Padding entry so the real values start from 1
	Unused_0(0),
	ALL(1),//Get all 
	VOTED(2),//Get that the current member has voted
	NOT_VOTED(3),//Get that the current member hasn't voted yet 
	I_CREATED(4),//Get that the current member created 
	;

	private int v = 0;

	PollFilterEnum(int v) {
		this.v = v;
	}
	
	/**
	 * The padding entry is left out, so index() returns 0 for ALL.
	 */
	private static PollFilterEnum[] allEnums = {
		ALL,
		VOTED,
		NOT_VOTED,
		I_CREATED,
	};

	public static PollFilterEnum[] getAllEnums() {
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
	 * Returns the ordinal, which matches v only because declaration order lines up with the
	 * numbers (ALL is ordinal 1, v 1).
	 */
	public int value() {
		return this.ordinal();
	}
	
	/**
	 * Any number outside 1..4, including 0, gives null.
	 */
	public static PollFilterEnum getEnum(int v) {
		switch(v){
		case 1 : return ALL;
		case 2 : return VOTED;
		case 3 : return NOT_VOTED;
		case 4 : return I_CREATED;
		default : return null;
		}
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown name.
	 */
	public static PollFilterEnum getEnum(String n) {
		return PollFilterEnum.valueOf(n);
	}



	/**
	 * Compares in declaration order, so I_CREATED is above ALL.
	 */
	public boolean above(PollFilterEnum destObj) {
		return this.compareTo(destObj) > 0;
	}

	public boolean below(PollFilterEnum destObj) {
		return this.compareTo(destObj) < 0;
	}

	/*
	 * Return enum index position in allEnums
	 */
	public int index() {
		// Throws for Unused_0 because it is not in allEnums.
		for (int i=0;i<allEnums.length;i++){
			if(allEnums[i].name().equals(this.name())){
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] enumRes = context.getResources()
					.getStringArray(R.array.bdp_pollfilterenum);
			// Indexes the string array by v, so slot 0 of the resource belongs to the padding
			// entry. Out-of-range values fall back to slot 0, and any exception gives an empty
			// string.
			int resIdx = v;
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
