/*
 * Tracks whether a suggestion is still Suggest or has become Buddied, and converts the state to
 * and from stored integers, names and labels from bdd_suggeststateenum. value() and getEnum(int)
 * use ordinals 1 and 2. index() uses positions 0 and 1 in allEnums, which omits Unused_0.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SuggestStateEnum implements L10NEnum {
Unused_0(0),
Suggest(1),
Buddied(2);
	private int index = 0;
	SuggestStateEnum(int index) {
		this.index = index;
	}

	private static SuggestStateEnum[] allEnums = {
	SuggestStateEnum.Suggest,
SuggestStateEnum.Buddied	};

	public static SuggestStateEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] ret = new String[allEnums.length];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = allEnums[i].toString(context);
		}
		return ret;
	}
    public int value() {   
       return this.ordinal();   
     }   
  
 
    public static SuggestStateEnum getEnum(int value) {   
        switch(value){   
        case 1:   
            return SuggestStateEnum.Suggest;   
        case 2:   
            return SuggestStateEnum.Buddied;   
        default:   
            return null;   
        }   
    } 

// for name instead of value.
	public static SuggestStateEnum getEnum(String name) {
		return SuggestStateEnum.valueOf(name);
	}

	/**
	 * Declaration order drives the comparison, so Buddied.above(Suggest) is true and
	 * Suggest.above(Suggest) is false.
	 */
	public boolean above(SuggestStateEnum modelEnum) {
		return (this.compareTo(modelEnum) > 0);
	}

	public boolean below(SuggestStateEnum modelEnum) {
		return (this.compareTo(modelEnum) < 0);
	}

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
			String[] localizedStrs = context.getResources().getStringArray(R.array.bdd_suggeststateenum);
			// Each constant's index equals its ordinal, so Buddied reads entry 2. An array of two
			// or fewer entries makes it read entry 0, and an empty array or missing resource ends
			// in an empty string.
			if (this.index < localizedStrs.length) {
				ret = localizedStrs[this.index];
			} else
				ret = localizedStrs[0];
		} catch (Exception e) {
		}
		return ret;
	}
}
