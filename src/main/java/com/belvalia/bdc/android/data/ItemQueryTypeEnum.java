/*
 * Enumerates item query types with localized names: allEnums lists the selectable constants,
 * getAllEnumLocalizedName maps them through toString(Context), and getEnum(int) reverses value().
 */
package com.belvalia.bdc.android.data;

public enum ItemQueryTypeEnum implements com.ralvovo.ama.data.L10NEnum {

	/**
	 * Declaration order fixes ordinals, so value() gives All 1 and Upcoming 4; Unused_0 fills
	 * ordinal 0 and is skipped by allEnums and getEnum(int).
	 */
	Unused_0(0),All(1),Calendar(2),Today(3),Upcoming(4),;

	/**
	 * Position here is what index() returns, e.g. Calendar is 1 though its value() is 2.
	 */
	private static ItemQueryTypeEnum[] allEnums = { ItemQueryTypeEnum.All,
		ItemQueryTypeEnum.Calendar, ItemQueryTypeEnum.Today,
		ItemQueryTypeEnum.Upcoming, };

	private int index;
	ItemQueryTypeEnum(int index)
	{
		this.index = index;
	}
	
	public static ItemQueryTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(android.content.Context context) {
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	public int value() { return this.ordinal(); }
	/**
	 * Returns null for 0 or anything outside 1..4.
	 */
	public static ItemQueryTypeEnum getEnum(int value) {
		switch(value)
		{
			case 1: return All;
			case 2: return Calendar;
			case 3: return Today;
			case 4: return Upcoming;
		}
		return null;
	}
	public static ItemQueryTypeEnum getEnum(String key) { return valueOf(key); }

	/**
	 * Compares declaration order, so Upcoming.above(All) is true.
	 */
	public boolean above(ItemQueryTypeEnum other) { return this.compareTo(other) > 0; }
	public boolean below(ItemQueryTypeEnum other) { return this.compareTo(other) < 0; }
	
	/**
	 * Throws for Unused_0, which allEnums omits.
	 */
	public int index() {
		for(int i=0; i<allEnums.length; i++)
			if( allEnums[i].name().equals(name()) ) return i;
		throw new RuntimeException("can't find enum index...");
	}
	
	@Override
	public String toString(android.content.Context context) {
		String tokens[];
		try {
			// Entry chosen by constructor index (All gets entry 1); an index past the array end
			// falls back to entry 0, and any failure returns "".
			tokens = context.getResources().getStringArray(com.belvalia.bdc.R.array.bdc_itemquerytypeenum);
			if(index < tokens.length)
				return tokens[index];
			else
				return tokens[0];
		} catch (Exception ex) {
		}
		return "";
	}

	
}
