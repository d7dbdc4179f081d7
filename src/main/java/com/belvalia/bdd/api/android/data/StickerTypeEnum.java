/*
 * Names a sticker's image format, Apng or Other, and converts it to and from stored integers,
 * names and labels read from bdd_stickertypeenum. value() and getEnum(int) use the ordinal, 1 for
 * Apng and 2 for Other. index() uses the position in allEnums, 0 for Apng and 1 for Other.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum StickerTypeEnum implements L10NEnum {
Unused_0(0),
	/**
	 * Animated PNG.
	 */
Apng(1),
	/**
	 * Other image types.
	 */
Other(2);
	private int index = 0;
	StickerTypeEnum(int index) {
		this.index = index;
	}

	private static StickerTypeEnum[] allEnums = {
	StickerTypeEnum.Apng,
StickerTypeEnum.Other	};

	public static StickerTypeEnum[] getAllEnums() {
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
  
 
    public static StickerTypeEnum getEnum(int value) {   
        switch(value){   
        case 1:   
            return StickerTypeEnum.Apng;   
        case 2:   
            return StickerTypeEnum.Other;   
        default:   
            return null;   
        }   
    } 

// for name instead of value.
	public static StickerTypeEnum getEnum(String name) {
		return StickerTypeEnum.valueOf(name);
	}

	/**
	 * Order follows declaration, so Other.above(Apng) and Apng.below(Other) are both true; passing
	 * null throws NullPointerException.
	 */
	public boolean above(StickerTypeEnum modelEnum) {
		return (this.compareTo(modelEnum) > 0);
	}

	public boolean below(StickerTypeEnum modelEnum) {
		return (this.compareTo(modelEnum) < 0);
	}

	/**
	 * Does a linear search by name over allEnums; Unused_0 is not in the array, so calling index()
	 * on it throws RuntimeException.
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
			String[] localizedStrs = context.getResources().getStringArray(R.array.bdd_stickertypeenum);
			if (this.index < localizedStrs.length) {
				ret = localizedStrs[this.index];
			} else
				ret = localizedStrs[0];
		} catch (Exception e) {
		}
		return ret;
	}
}
