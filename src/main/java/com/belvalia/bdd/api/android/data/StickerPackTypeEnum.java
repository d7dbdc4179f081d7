/*
 * Classifies sticker packs as Platform, UserGen or UserFavor and converts the types to and from
 * stored integers, names and localized labels. The integer form is the ordinal, so the placeholder
 * Unused_0 keeps the real types at 1 to 3. allEnums omits it, which makes index() positions 0 to 2
 * and gives getAllEnumLocalizedName one label per real type, in that order.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 圖案組分類
 */
public enum StickerPackTypeEnum implements L10NEnum {
Unused_0(0),
Platform(1),
UserGen(2),
UserFavor(3);
	private int index = 0;
	StickerPackTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * getAllEnums returns this array itself, so a caller that changes its entries changes what
	 * index() and getAllEnumLocalizedName return for every other caller.
	 */
	private static StickerPackTypeEnum[] allEnums = {
	StickerPackTypeEnum.Platform,
StickerPackTypeEnum.UserGen,
StickerPackTypeEnum.UserFavor	};

	public static StickerPackTypeEnum[] getAllEnums() {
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
  
 
    /**
     * Reverses value() for 1 to 3; any other number, including 0, returns null rather than
     * throwing.
     */
    public static StickerPackTypeEnum getEnum(int value) {   
        switch(value){   
        case 1:   
            return StickerPackTypeEnum.Platform;   
        case 2:   
            return StickerPackTypeEnum.UserGen;   
        case 3:   
            return StickerPackTypeEnum.UserFavor;   
        default:   
            return null;   
        }   
    } 

// for name instead of value.
	public static StickerPackTypeEnum getEnum(String name) {
		return StickerPackTypeEnum.valueOf(name);
	}

	public boolean above(StickerPackTypeEnum modelEnum) {
		return (this.compareTo(modelEnum) > 0);
	}

	public boolean below(StickerPackTypeEnum modelEnum) {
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
			String[] localizedStrs = context.getResources().getStringArray(R.array.bdd_stickerpacktypeenum);
			if (this.index < localizedStrs.length) {
				ret = localizedStrs[this.index];
			} else
				ret = localizedStrs[0];
		} catch (Exception e) {
		}
		return ret;
	}
}
