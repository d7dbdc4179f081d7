/*
 * Time units ordered from Century down to Second, with localized display names. The numeric code
 * given to each constant equals its ordinal, and getEnum(int) and value() convert between the two.
 * allEnums leaves out Unused_0, so index() and the order of getAllEnumLocalizedName are shifted by
 * one against that code, while toString(Context) looks up the string array by the code.
 */
package com.belvalia.bpm.android.data;

import android.content.Context;

import com.belvalia.bpm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TemporalUnitEnum implements L10NEnum{

	Unused_0(0),
	Century(1),
	Decade(2),
	Year(3),
	HalfYear(4),
	Quarter(5),
	Month(6),
	HalfMonth(7),
	PartialMonth(8),
	Week(9),
	Weekend(10),
	Day(11),
	HalfDay(12),
	PartialDay(13),
	Hour(14),
	HalfHour(15),
	Minute(16),
	Second(17),
	;

	/**
	 * The returned array is this shared instance, so changing its contents would change what
	 * index() and getAllEnumLocalizedName see.
	 */
	private static TemporalUnitEnum[] allEnums = { TemporalUnitEnum.Century, TemporalUnitEnum.Decade, TemporalUnitEnum.Year, TemporalUnitEnum.HalfYear, TemporalUnitEnum.Quarter, TemporalUnitEnum.Month, TemporalUnitEnum.HalfMonth, TemporalUnitEnum.PartialMonth, TemporalUnitEnum.Week, TemporalUnitEnum.Weekend, TemporalUnitEnum.Day, TemporalUnitEnum.HalfDay, TemporalUnitEnum.PartialDay, TemporalUnitEnum.Hour, TemporalUnitEnum.HalfHour, TemporalUnitEnum.Minute, TemporalUnitEnum.Second, };

	public static TemporalUnitEnum[] getAllEnums() {
		return allEnums;
	}
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] allEnumsLocalizedName = new String[allEnums.length];
		for(int i = 0; i < allEnums.length; i++){
			// Position i holds the name of the unit with code i + 1. For example, position 0 reads
			// array entry 1, Century.
			allEnumsLocalizedName[i] = allEnums[i].toString(context);
		}
		return allEnumsLocalizedName;
	}
	public int value() {
		return ordinal();
	}
	/**
	 * Any value outside 1 to 17, including 0 for Unused_0, gives null.
	 */
	public static TemporalUnitEnum getEnum(int value) {
		switch(value){
			case (1):
				return TemporalUnitEnum.Century;
			case (2):
				return TemporalUnitEnum.Decade;
			case (3):
				return TemporalUnitEnum.Year;
			case (4):
				return TemporalUnitEnum.HalfYear;
			case (5):
				return TemporalUnitEnum.Quarter;
			case (6):
				return TemporalUnitEnum.Month;
			case (7):
				return TemporalUnitEnum.HalfMonth;
			case (8):
				return TemporalUnitEnum.PartialMonth;
			case (9):
				return TemporalUnitEnum.Week;
			case (10):
				return TemporalUnitEnum.Weekend;
			case (11):
				return TemporalUnitEnum.Day;
			case (12):
				return TemporalUnitEnum.HalfDay;
			case (13):
				return TemporalUnitEnum.PartialDay;
			case (14):
				return TemporalUnitEnum.Hour;
			case (15):
				return TemporalUnitEnum.HalfHour;
			case (16):
				return TemporalUnitEnum.Minute;
			case (17):
				return TemporalUnitEnum.Second;
		}

		return null;
	}
	public static TemporalUnitEnum getEnum(String typeName) {
		// Follows Enum.valueOf, so an unknown name throws IllegalArgumentException.
		return valueOf(typeName);
	}
	public boolean above(TemporalUnitEnum e) {
		// Compares declaration order, so Second.above(Minute) is true and Century.below(Year) is
		// true.
		return (this.compareTo(e) > 0);
	}
	public boolean below(TemporalUnitEnum e) {
		return (this.compareTo(e) < 0);
	}

	/**
	 * Position in allEnums, not the code: HalfYear has code 4 but index 3. Unused_0 is absent from
	 * allEnums and throws.
	 */
	public int index(){
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	private int index;
	TemporalUnitEnum(int index){
		this.index=index;
	}

	@Override
	public String toString(Context context) {
		try{
			String[] arr = context.getResources().getStringArray(R.array.bpm_temporalunitenum);
			// Uses the code field, so HalfYear reads entry 4. A code past the array's end falls
			// back to entry 0.
			return (index < arr.length) ? arr[index] : arr[0];
		}catch(Exception e){

		}
		// Reached when the resource lookup throws, for example if the array resource is missing.
		return "";
	}

}
