/*
 * Maps search options to fixed numbers 1 to 5, with a placeholder at 0, and to localized labels
 * read from an Android string array. The allEnums table omits the placeholder and sets the order
 * that getAllEnums, index and getAllEnumLocalizedName share, so label i belongs to the option
 * whose index() is i.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SearchOptionsEnum implements L10NEnum {
	Unused_0(0),
	OrderByScore(1),
	IncludeComments(2),
	FullText(3),
	Phrase(4),
	SimpleQueryString(5);

	/**
	 * Slot of this option's label in the string array; for every constant it equals the ordinal,
	 * e.g. Phrase holds 4.
	 */
	private int index;

	/**
	 * Options offered for selection, in display order; Unused_0 is absent, so it has no index()
	 * and no label here.
	 */
	private static SearchOptionsEnum[] allEnums = {
		OrderByScore,
		IncludeComments,
		FullText,
		Phrase,
		SimpleQueryString
	};

	private SearchOptionsEnum(int index) {
		this.index = index;
	}

	public static SearchOptionsEnum[] getAllEnums() {
		return allEnums;
	}

    public static String[] getAllEnumLocalizedName(Context context) {
		String[] enumStrings = new String[allEnums.length];

		for (int i = 0; i < enumStrings.length; i++) {
			enumStrings[i] = allEnums[i].toString(context);
		}

		return enumStrings;
	}

	public int value() {
		return ordinal();
	}

	public static SearchOptionsEnum getEnum(int value) {
		// Inverse of value(): 4 gives Phrase, while 0 or any number outside 1 to 5 gives null.
		switch (value) {
			case 1: return OrderByScore;
			case 2: return IncludeComments;
			case 3: return FullText;
			case 4: return Phrase;
			case 5: return SimpleQueryString;
		}

		return null;
	}

	public static SearchOptionsEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(SearchOptionsEnum e) {
		return (this.compareTo(e) > 0);
	}

	public boolean below(SearchOptionsEnum e) {
		return (this.compareTo(e) < 0);
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			Resources r = context.getResources();
			String[] enumStrings = r.getStringArray(R.array.bdc_searchoptionsenum);

			// An array shorter than the index falls back to its first entry; any exception, such
			// as a missing resource or null context, yields an empty string.
			if (index < enumStrings.length) {
				return enumStrings[index];
			}
			else {
				return enumStrings[0];
			}
		}
		catch (Exception e) {
		}

		return "";
	}
}
