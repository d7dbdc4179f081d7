/*
 * Enumerates the date-range choices LastMonth, SpecificMonth and DateRange, preceded by a
 * placeholder Unused_0, so each real constant's ordinal equals its constructor index (1, 2, 3).
 * allEnums holds only the three real constants and drives both getAllEnumLocalizedName and
 * index(). Labels come from a string resource array read by the constructor index, so slot 0 of
 * that array goes unused by the real constants.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum Lvs038DateRangeEnum implements L10NEnum
{
      Unused_0(0)
	, LastMonth(1) //Last Month
	, SpecificMonth(2) //Specific Month
	, DateRange(3) //Date Range
	;

	private int index;

	private Lvs038DateRangeEnum(int index) { this.index = index; }

	private static Lvs038DateRangeEnum[] allEnums = { LastMonth, SpecificMonth, DateRange };

	public static Lvs038DateRangeEnum[] getAllEnums() { return allEnums; }

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] enumsName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
			enumsName[i] = allEnums[i].toString(context);
		return enumsName;
	}

	public int value() { return ordinal(); }

	/**
	 * Values other than 1 to 3, including 0 for the placeholder, give null.
	 */
	public static Lvs038DateRangeEnum getEnum(int value) {
		switch(value) {
			case 1	: return	LastMonth;
			case 2	: return SpecificMonth;
			case 3	: return DateRange;
		};
		return null;
	}

	public static Lvs038DateRangeEnum getEnum(String name) { return valueOf(name); }

	public boolean above(Lvs038DateRangeEnum lvs038daterangeenum) { return (compareTo(lvs038daterangeenum) > 0); }
	public boolean below(Lvs038DateRangeEnum lvs038daterangeenum) { return (compareTo(lvs038daterangeenum) < 0); }

	/**
	 *  position of this constant within allEnums
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++){
			if (allEnums[i].name().equals(this.name())) return i;
        }
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * LastMonth reads values[1]. An index past the array end falls back to values[0]. Any failure,
	 * such as an empty array, yields an empty string.
	 */
	@Override
	public String toString(Context context){
		try{
			Resources res = context.getResources();
			String[] values = res.getStringArray(R.array.lvs_lvs038daterangeenum);
			if (index >= values.length){
				return values[0];
			}

			return values[index];
		}catch(Exception e){
			return "";
		}
	}
}
