/*
 * Maps privacy levels to numeric codes and to localized labels read from a string array resource.
 * value() returns the ordinal, so Public, Protected and Private are 1 to 3 and Unused_0 is 0.
 * allEnums omits Unused_0 and sets the order used by getAllEnumLocalizedName and index().
 */
package com.belvalia.bdt.android.data;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PrivacyEnum implements L10NEnum {
	Unused_0(0),
	Public(1),
	Protected(2),
	Private(3),
	;
	
	private static PrivacyEnum allEnums[] = new PrivacyEnum[] {
		Public,
		Protected,
		Private
	};
	
	public static PrivacyEnum[] getAllEnums() { return allEnums; }
	
	public static String[] getAllEnumLocalizedName(Context context) {
	  String[] localizedNames = new String[allEnums.length];
	  for(int i=0; i<allEnums.length; i++) {
	    localizedNames[i] = allEnums[i].toString(context);
	  }
	  return localizedNames;
	}

	public int value() {
		return ordinal();
	}
	
	public static PrivacyEnum getEnum(int value) {
		switch(value) {
			case 1: return Public;
			case 2: return Protected;
			case 3: return Private;
		}
		return null;
	}
	
	/**
	 * Uses valueOf, which matches names exactly: "Public" works, while "public" throws
	 * IllegalArgumentException and null throws NullPointerException.
	 */
	public static PrivacyEnum getEnum(String name) {
		return valueOf(name);
	}
	
	private int index;
	PrivacyEnum(int index) {
		this.index = index;
	}

	public boolean above(PrivacyEnum target) {
	  return this.compareTo(target) > 0;
	}

	public boolean below(PrivacyEnum target) {
    return this.compareTo(target) < 0;
  }

  public int index() {
    for(int i=0; i<allEnums.length; i++) {
      if(allEnums[i].name().equals(this.name())) {
        return i;
      }
    }
    throw new RuntimeException("can't find enum index...");
  }

	@Override
	public String toString(Context context) {
		try {
		  String[] array = context.getResources().getStringArray(R.array.bdt_privacyenum);
		  // Private, built with 3, reads entry 3. If the array has only three entries, the test
		  // fails and entry 0 is returned instead.
		  if(index < array.length) {
		    return array[index];
		  } else {
		    return array[0];
		  }
		} catch(Exception e) {
			return "";
		}
	}
}
