/*
 * Gives the reason a contact is suggested, InMyContact or InSuggestContact, and converts it to and
 * from stored integers, names and labels read from bdd_suggestreasonenum. Stored values are
 * ordinals, so Unused_0 keeps the real reasons at 1 and 2. allEnums leaves Unused_0 out, so
 * index() and getAllEnumLocalizedName cover only the two real reasons.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SuggestReasonEnum implements L10NEnum {
Unused_0(0),
InMyContact(1),
InSuggestContact(2);
	private int index = 0;
	SuggestReasonEnum(int index) {
		this.index = index;
	}

	private static SuggestReasonEnum[] allEnums = {
	SuggestReasonEnum.InMyContact,
SuggestReasonEnum.InSuggestContact	};

	public static SuggestReasonEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Labels come out in allEnums order, so entry 0 is InMyContact's label; a label that fails to
	 * load becomes an empty string rather than an exception.
	 */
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
  
 
    public static SuggestReasonEnum getEnum(int value) {   
        switch(value){   
        case 1:   
            return SuggestReasonEnum.InMyContact;   
        case 2:   
            return SuggestReasonEnum.InSuggestContact;   
        default:   
            return null;   
        }   
    } 

// for name instead of value.
	public static SuggestReasonEnum getEnum(String name) {
		// valueOf matches the exact constant name, so "InMyContact" works, "inmycontact" throws
		// IllegalArgumentException and null throws NullPointerException.
		return SuggestReasonEnum.valueOf(name);
	}

	public boolean above(SuggestReasonEnum modelEnum) {
		return (this.compareTo(modelEnum) > 0);
	}

	public boolean below(SuggestReasonEnum modelEnum) {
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
			String[] localizedStrs = context.getResources().getStringArray(R.array.bdd_suggestreasonenum);
			if (this.index < localizedStrs.length) {
				ret = localizedStrs[this.index];
			} else
				ret = localizedStrs[0];
		} catch (Exception e) {
		}
		return ret;
	}
}
