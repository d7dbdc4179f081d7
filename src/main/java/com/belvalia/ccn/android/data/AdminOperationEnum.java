/*
 * Maps administration operations to integer codes 1 to 5 and to localized names. Unused_0 fills
 * slot 0, so each code equals the constant's ordinal and value() and getEnum(int) round-trip.
 * allEnums skips Unused_0, so index() is the code minus one, for example 2 for Adjust.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 
 * Administration Operation Enum
 * 
 */
public enum AdminOperationEnum implements L10NEnum {
	Unused_0(0), 
	/**
	 * Make Up
	 */
	MakeUp(1), 
	/**
	 * Appeal
	 */
	Appeal(2), 
	/**
	 * Adjust
	 */
	Adjust(3),
	/**
	 * Update State
	 */
	UpdateState(4),
	/**
	 * Delete
	 */	
	Delete(5); 

	private int index;

	/**
	 * Lists every usable constant in code order. getAllEnums hands out this same array, so writing
	 * to it changes what index() and getAllEnumLocalizedName see.
	 */
	private static AdminOperationEnum allEnums[] = { MakeUp, Appeal, Adjust, UpdateState, Delete };

	public static AdminOperationEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] ns = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; i++) {
			ns[i] = allEnums[i].toString(ctx);
		}

		return ns;
	}

	private AdminOperationEnum(int index) {
		this.index = index;
	}

	public int value() { 
		return ordinal(); 
	}

	public static AdminOperationEnum getEnum(int value) {
		switch (value) {
		case 1: return MakeUp;
		case 2: return Appeal;
		case 3: return Adjust;
		case 4: return UpdateState;
		case 5: return Delete;
		}
		return null;
	}

	public static AdminOperationEnum getEnum(String s) {
		return valueOf(s);
	}

	public boolean above(AdminOperationEnum item) {
		return this.compareTo(item) > 0;
	}

	public boolean below(AdminOperationEnum item) {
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
			String[] ssT = resources.getStringArray(R.array.ccn_adminoperationenum);
			// index is the constructor code, so Delete reads entry 5 of ccn_adminoperationenum. A
			// shorter array falls back to entry 0, and an empty array or a null ctx throws, which
			// ends in the empty string.
			return index < ssT.length ? ssT[index] : ssT[0];
		} catch (Exception e) {
		}
		return "";
	}
}
