/*
 * Enumerates the operations stored in PrjEmpLogCoreEbo.operation, each holding a constructor index
 * into the hrs_prjempoperationenum string array for its localized name. allEnums lists the four
 * usable constants without Unused_0, and getAllEnumLocalizedName returns their names in that
 * order.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PrjEmpOperationEnum implements L10NEnum {

	Unused_0			(0),
	Creation			(1),
	MarkDelete			(2),
	MarkUndelete		(3),
	Delete				(4)
	;

	private int index;
	private PrjEmpOperationEnum(int i) { index = i; }
	public int value() { return ordinal(); }

	private static PrjEmpOperationEnum[] allEnums = {
			Creation,
			MarkDelete,
			MarkUndelete,
			Delete
	};

	public static PrjEmpOperationEnum[] getAllEnums() { return allEnums; }

	/**
	 * Output position i follows index(), while the text comes from resource slot index: MarkDelete
	 * lands at 1 but reads strings[2].
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String allEnumName[] = new String[allEnums.length];
		
		for (int i = 0; i < allEnums.length; i++) {
			allEnumName[i] = allEnums[i].toString(context);
		}
		
		return allEnumName;
	}

	public static PrjEmpOperationEnum getEnum(int v) {
		

		// 0 and unknown ints return null rather than Unused_0.
		switch(v) {
		case 1	:return Creation;
		case 2	:return MarkDelete;
		case 3	:return MarkUndelete;
		case 4	:return Delete;
		default: return null;
		}
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
	 * null.
	 */
	public static PrjEmpOperationEnum getEnum(String v){
		return valueOf(v);
	}
	
	/**
	 * Uses declaration order, so Delete.above(Creation) is true because 4 > 1.
	 */
	public boolean above(PrjEmpOperationEnum t) {
		if(this.compareTo(t) > 0)
			return true;
		else
			return false;
	}

	public boolean below(PrjEmpOperationEnum t) {
		if(this.compareTo(t) < 0)
			return true;
		else
			return false;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name()))
				return i;
		}
		// Reached only for Unused_0, the one constant not in allEnums.
		throw new RuntimeException("can't find enum index...");

	}

	public String toString(Context context) {
		try
		{
			String strings[] = context.getResources().getStringArray(R.array.hrs_prjempoperationenum);
			
			// An out-of-range index falls back to entry 0. An empty array throws there, and the
			// catch returns an empty string.
			if (index < strings.length)
				return strings[index];
			else
				return strings[0];
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
