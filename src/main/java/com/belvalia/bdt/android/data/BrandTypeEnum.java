/*
 * Translates brand types between numeric codes, names and localized labels read from a string
 * array resource. value() is the declaration ordinal, giving Unused_0 = 0, BelvaLia = 1, WorkDo =
 * 2 and Both = 3, and getEnum(int) maps those codes back. getEnum(String) uses valueOf, so an
 * unknown or wrongly cased name throws.
 */
package com.belvalia.bdt.android.data;

import android.content.Context;

import com.belvalia.bdt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BrandTypeEnum implements L10NEnum {
	Unused_0(0),
	BelvaLia(1),
	WorkDo(2),
	Both(3),
	;
	
	/**
	 * Unused_0 is left out, so index() and the localized names start at BelvaLia = 0.
	 */
	private static BrandTypeEnum allEnums[] = new BrandTypeEnum[] {
		BelvaLia,
		WorkDo,
		Both
	};
	
	public static BrandTypeEnum[] getAllEnums() { return allEnums; }
	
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
	
	/**
	 * Returns null for 0 and for any number outside 1 to 3, so callers must check the result
	 * before use.
	 */
	public static BrandTypeEnum getEnum(int value) {
		switch(value) {
			case 1: return BelvaLia;
			case 2: return WorkDo;
			case 3: return Both;
		}
		return null;
	}
	
	public static BrandTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	
	private int index;
	BrandTypeEnum(int index) {
		this.index = index;
	}

	public boolean above(BrandTypeEnum target) {
	  return this.compareTo(target) > 0;
	}

	public boolean below(BrandTypeEnum target) {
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
		  String[] array = context.getResources().getStringArray(R.array.bdt_brandtypeenum);
		  // The label position is the constructor code, so Both reads entry 3. A shorter array
		  // falls back to entry 0, and any exception gives an empty string.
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
