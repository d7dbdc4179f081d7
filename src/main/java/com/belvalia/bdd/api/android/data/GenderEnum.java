package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Gender of a user. Unused_0 holds ordinal 0, so the numbers run Male 1, Female 2 and
 * Nonspecific 3, as in the GenderEnum of the other modules.
 */
public enum GenderEnum implements L10NEnum {
	Unused_0(0),
	Male(1),
	Female(2),
	Nonspecific(3),
	;

	private static GenderEnum[] allEnums = {
		Male,
		Female,
		Nonspecific,
	};

	private int index;

	GenderEnum(int index) {
		this.index = index;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String ret[] = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			ret[i] = allEnums[i].toString(context);
		}

		return ret;
	}

	/**
	 * Returns null for a number that names no constant, 0 included.
	 */
	public static GenderEnum getEnum(int index) {
		switch (index) {
		case 1:
			return GenderEnum.Male;
		case 2:
			return GenderEnum.Female;
		case 3:
			return GenderEnum.Nonspecific;
		default:
			break;
		}
		return null;
	}

	@Override
	public String toString(Context context) {
		try {
			String[] enumText = context.getResources().getStringArray(R.array.bdd_genderenum);

			// Picks the entry by index; a short array falls back to entry 0, and any resource
			// error yields an empty string.
			if (this.index < enumText.length)
				return enumText[this.index];
			else
				return enumText[0];
		} catch (Exception e) {
			return "";
		}
	}
}
