/*
 * Defines three selectable constants after a placeholder at ordinal 0, and converts between them,
 * integer codes 1 to 3 and labels from a localized string-array resource.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * List type enum<br/>
 */
public enum ListTypeEnum implements L10NEnum {

	/** Unused value */
  Unused_0(0),

	Company(1),

	Branch(2),

	Department(3)
	;

	private static ListTypeEnum[] allEnums = {

		Company,

		Branch,

		Department
		,
		};

	private int index;

	ListTypeEnum(int index) {
		this.index = index;
	}

	public static ListTypeEnum[] getAllEnums() {
      return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
      String[] ret = new String[allEnums.length];
      for ( int i = 0; i < ret.length; i++ ) {
          ret[i] = allEnums[i].toString(context);
      }
      return ret;
  }

	/**
	 * The ordinal matches the constructor code for all four constants, so getEnum(value()) returns
	 * the same constant for Company, Branch and Department, and null for Unused_0.
	 */
	public int value() {
		return this.ordinal();
	}

	public static ListTypeEnum getEnum(int value) {
		ListTypeEnum ret = null;
		switch(value) {
			case 1:
        ret = Company;
        break;

			case 2:
        ret = Branch;
        break;

			case 3:
        ret = Department;
        break;

		}
		return ret;
	}

	public static ListTypeEnum getEnum(String name) {
	    return ListTypeEnum.valueOf(name);
	}

	public boolean above(ListTypeEnum other) {
		return (compareTo(other) > 0);
	}

	public boolean below(ListTypeEnum other) {
		return (compareTo(other) < 0);
	}

	/**
	 * Linear search by name, so Branch gives 1; Unused_0 is absent from allEnums and throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		String ret = "";
		try {
			// The lookup uses the constructor code, so Department reads entry 3: an array of four
			// labels yields its last entry, while an array of three yields entry 0. Any exception
			// leaves the empty string.
			String[] names = context.getResources().getStringArray(R.array.hrs_listtypeenum);
			// out-of-range index falls back to the first entry
			ret = index < names.length ? names[index] : names[0];
		} catch (Exception e) {
			// unresolved name stays empty
		}
		return ret;
	}

}
