/*
 * Maps stored integer codes for project operations to enum constants and to localized labels from
 * a string-array resource. Unused_0 fills code 0. getEnum(int) never returns it, and allEnums
 * leaves it out, so the list methods and index() cover only the five real operations.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PrjOperationEnum implements L10NEnum {
	Unused_0(0),
	Activation(1),
	Deactivation(2),
	Delete(3),
	MarkDelete(4),
	Change(5);

	/**
	 * Positions here are one less than value(): Activation is at 0 and Change is at 4, so index()
	 * and value() differ for every constant.
	 */
	private static PrjOperationEnum[] allEnums = { Activation, Deactivation, Delete, MarkDelete, Change };

	private int index;

	PrjOperationEnum(int index)
	{
		this.index = index;
	}

	public static PrjOperationEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] allLocalizedNames = new String[PrjOperationEnum.allEnums.length];
		for (int i = 0; i < PrjOperationEnum.allEnums.length; i++) {
			allLocalizedNames[i] = PrjOperationEnum.allEnums[i].toString(context);
		}

		return allLocalizedNames;
	}

	/**
	 * The ordinal equals the constructor index only because the constants are declared in code
	 * order, so reordering them would change stored codes.
	 */
	public int value() {
		return this.ordinal();
	}

	public static PrjOperationEnum getEnum(int value)
	{
		switch (value) {
		case 1:
			return Activation;
		case 2:
			return Deactivation;
		case 3:
			return Delete;
		case 4:
			return MarkDelete;
		case 5:
			return Change;
		}

		// Code 0, negative codes and any code above 5 all yield null, so callers must null-check
		// the result.
		return null;        
	}

	public static PrjOperationEnum getEnum(String value)
	{
		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException for null.
		return valueOf(value);
	}

	public boolean above(PrjOperationEnum value)
	{
		return (this.compareTo(value) > 0);
	}

	public boolean below(PrjOperationEnum value)
	{
		return (this.compareTo(value) < 0);
	}

	/**
	 * Unused_0 is not in allEnums, so calling this on it reaches the throw.
	 */
	public int index()
	{
		for (int i = 0; i < PrjOperationEnum.allEnums.length; i++) {
			if (PrjOperationEnum.allEnums[i].name().equals(name())) return i;
		}

		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context)
	{
		String[] allLocalizedNames;
		try {
			allLocalizedNames = context.getResources().getStringArray(R.array.hrs_prjoperationenum);

			// Change has index 5. With a six-entry resource array it gets entry 5; with a
			// three-entry array it falls back to entry 0.
			if (this.index < allLocalizedNames.length)
				return allLocalizedNames[this.index];
			else            
				return allLocalizedNames[0];
		} catch (Exception e) {            
			// Any failure, for example a missing resource, gives an empty label instead of an
			// exception.
			return "";         
		}
	}
}
