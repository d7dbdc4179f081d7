/*
 * Numbers the XMPP chat kinds, one-to-one or group, and converts between number, constant and
 * localized label. Each constant keeps its own number for the label lookup, while value(), above()
 * and below() go by declaration order. Unused_0 fills slot 0 and is left out of the list offered
 * to callers.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum XmppChatTypeEnum implements L10NEnum {
	Unused_0(0),
	P2P(1),
	Group(2)
	;

	/**
	 * Selectable types in display order, without Unused_0; index() and getAllEnumLocalizedName
	 * both walk this array.
	 */
	private static XmppChatTypeEnum[] allEnums = new XmppChatTypeEnum[] {
		P2P,
		Group,
	};

	public static XmppChatTypeEnum[] getAllEnums() {
        return allEnums;
    }	

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] allEnumLocalizedName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++)
			allEnumLocalizedName[i] = allEnums[i].toString(context);
		return allEnumLocalizedName;
	}

	private int index;

	private XmppChatTypeEnum(int index) {
		this.index = index;
	}
	
	public int value() {
		return this.ordinal();
	}

	/**
	 * Only 1 and 2 resolve; 0, Unused_0's own number, and any other value give null.
	 */
	public static XmppChatTypeEnum getEnum(int index) {
		switch (index) {
		case 1:return P2P;
		case 2:return Group;
		}
		return null;
	}	
	
	public static XmppChatTypeEnum getEnum(String name) {
		return XmppChatTypeEnum.valueOf(name);
	}
	
	/**
	 * 
	 * @param xmppChatTypeEnum
	 * @return Whether this enum is above the given enum
	 */
	public boolean above(XmppChatTypeEnum xmppChatTypeEnum) {
		return this.compareTo(xmppChatTypeEnum) > 0;
	}

	/**
	 * 
	 * @param xmppChatTypeEnum
	 * @return Whether this enum is below the given enum
	 */
	public boolean below(XmppChatTypeEnum xmppChatTypeEnum) {
		return this.compareTo(xmppChatTypeEnum) < 0;
	}	
	
    /**
     * Gives the position in allEnums, not the stored number: P2P gives 0, Group gives 1, and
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
			String[] locallizedNames = context.getResources().getStringArray(R.array.bdd_xmppchattypeenum);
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
