/*
 * Defines two selectable constants after a placeholder at ordinal 0, and converts between them,
 * integer codes and labels read from a localized string-array resource.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Language enum<br/>
 */
public enum LanguageEnum implements L10NEnum {

	/** Unused value */
  Unused_0(0),

	CH(1),

	Others(2)
	;

	/**
	 * Lists the selectable constants in display order without Unused_0, so getAllEnums,
	 * getAllEnumLocalizedName and index() never include it.
	 */
	private static LanguageEnum[] allEnums = {

		CH,

		Others
		,
		};

	/**
	 * Code passed to the constructor, equal to the ordinal here; toString(Context) reads the
	 * resource array at this position, so CH reads entry 1 even though index() gives CH as 0.
	 */
	private int index;

	LanguageEnum(int index) {
		this.index = index;
	}

	public static LanguageEnum[] getAllEnums() {
      return allEnums;
  }

  public static String[] getAllEnumLocalizedName(Context context) {
      String[] ret = new String[allEnums.length];
      for ( int i = 0; i < ret.length; i++ ) {
          ret[i] = allEnums[i].toString(context);
      }
      return ret;
  }

	public int value() {
		return this.ordinal();
	}

	public static LanguageEnum getEnum(int value) {
		LanguageEnum ret = null;
		// Only codes 1 and 2 resolve; 0 and any other value return null.
		switch(value) {
			case 1:
        ret = CH;
        break;

			case 2:
        ret = Others;
        break;

		}
		return ret;
	}

	public static LanguageEnum getEnum(String name) {
	    return LanguageEnum.valueOf(name);
	}

	public boolean above(LanguageEnum other) {
		return (compareTo(other) > 0);
	}

	public boolean below(LanguageEnum other) {
		return (compareTo(other) < 0);
	}

	/**
	 * Position in allEnums found by name, so CH gives 0 and Others gives 1; Unused_0 reaches the
	 * throw.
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
			String[] names = context.getResources().getStringArray(R.array.hrs_languageenum);
			// out-of-range index falls back to the first entry
			ret = index < names.length ? names[index] : names[0];
		} catch (Exception e) {
			// unresolved name stays empty
		}
		return ret;
	}

}
