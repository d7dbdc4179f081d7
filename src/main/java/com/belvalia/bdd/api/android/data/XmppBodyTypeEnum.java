/*
 * Numbers the kinds of body an XMPP chat message can have and converts between number, constant
 * and localized label. Each constant keeps its own number for the label lookup, while value(),
 * above() and below() go by declaration order. Unused_0 fills slot 0 and is left out of the list
 * offered to callers.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum XmppBodyTypeEnum implements L10NEnum {
	Unused_0(0),
	PlainText(1),
	Photo(2)
	;

	/**
	 * Selectable types in display order, without Unused_0; index() and getAllEnumLocalizedName
	 * both walk this array.
	 */
	private static XmppBodyTypeEnum[] allEnums = new XmppBodyTypeEnum[] {
		PlainText,
		Photo,
	};

	public static XmppBodyTypeEnum[] getAllEnums() {
        return allEnums;
    }	

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] allEnumLocalizedName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++)
			allEnumLocalizedName[i] = allEnums[i].toString(context);
		return allEnumLocalizedName;
	}

	private int index;

	private XmppBodyTypeEnum(int index) {
		this.index = index;
	}
	
	public int value() {
		return this.ordinal();
	}

	/**
	 * Only 1 and 2 resolve; 0, Unused_0's own number, and any other value give null.
	 */
	public static XmppBodyTypeEnum getEnum(int index) {
		switch (index) {
		case 1:return PlainText;
		case 2:return Photo;
		}
		return null;
	}	
	
	public static XmppBodyTypeEnum getEnum(String name) {
		return XmppBodyTypeEnum.valueOf(name);
	}
	
	/**
	 * 
	 * @param xmppBodyTypeEnum
	 * @return Whether this enum is above the given enum
	 */
	public boolean above(XmppBodyTypeEnum xmppBodyTypeEnum) {
		return this.compareTo(xmppBodyTypeEnum) > 0;
	}

	/**
	 * 
	 * @param xmppBodyTypeEnum
	 * @return Whether this enum is below the given enum
	 */
	public boolean below(XmppBodyTypeEnum xmppBodyTypeEnum) {
		return this.compareTo(xmppBodyTypeEnum) < 0;
	}	
	
    /**
     * Gives the position in allEnums, not the stored number: PlainText gives 0, Photo gives 1, and
     * Unused_0 is absent, so it throws.
     */
    public int index() {
    	for (int i = 0; i < allEnums.length; i++)
		{
    		if (allEnums[i].name().equals(this.name()))
				return i;
		}
    	throw new RuntimeException("can't find enum index...");
    }    

    @Override
	public String toString(Context context) {
		try {
			String[] locallizedNames = context.getResources().getStringArray(R.array.bdd_xmppbodytypeenum);
			int index = this.index;
			// A number past the end of the array falls back to the first label, and any failure,
			// such as a missing resource, yields an empty string.
			if (index < locallizedNames.length)
				return locallizedNames[index];
			return locallizedNames[0];
		} catch (Exception e) {
			return "";
		}
	}	

}
