/*
 * Converts between the stored codes 2 and 3 and the Use and NonUse states, and reads their
 * localized labels from a string-array resource. Unused_0 and Unused_1 fill ordinals 0 and 1 so
 * that each ordinal matches its code, and allEnums leaves them out, so getAllEnums and
 * getAllEnumLocalizedName show only the two real states.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

/*
2: 使用 
3: 不使用 
*/

public enum ChooseStateEnum implements L10NEnum {
	Unused_0(0)
	, Unused_1(1)
	, Use(2)
	, NonUse(3)
	;

	private int index;
	
	private ChooseStateEnum(int index) {
		this.index = index;
	}

	private static ChooseStateEnum[] allEnums = { Use, NonUse };

	public static ChooseStateEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	public int value() {
		return ordinal();
	}
	
	public static ChooseStateEnum getEnum(int value) {
		switch (value) {
			case 2:
				return Use;
			case 3:
				return NonUse;
		}
		return null;
	}
	
	public static ChooseStateEnum getEnum(String name) {
		return valueOf(name);
	}
	
	public boolean above(ChooseStateEnum enum2) {
		return this.compareTo(enum2) > 0;
	}
	
	public boolean below(ChooseStateEnum enum2) {
		return this.compareTo(enum2) < 0;
	}

	/**
	 * Returns the position in allEnums, not the code: Use gives 0 and NonUse gives 1, while either
	 * Unused constant throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.pal_choosestateenum);
			// The lookup goes by code, so Use needs entry 2 of the array; a shorter array gives
			// names[0], and any exception gives "".
			if (index < names.length)
				return names[index];
			else
				return names[0];
		} catch (Exception e) {
		}
		return "";
	}
}
