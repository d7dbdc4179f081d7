/*
 * Lists calendar and clock terms from Century down to Second as an L10NEnum, with localized labels
 * read from an Android string array. Each constant's constructor number equals its ordinal, so
 * value() and getEnum(int) round-trip, and that same number indexes the label array. The
 * placeholder Unused_0 is left out of allEnums. Positions in that array, in index() and in
 * getAllEnumLocalizedName therefore run one lower than ordinals.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TemporalTermEnum implements L10NEnum {
	Unused_0 (0)
	, Century (1)
	, Decade (2)
	, Year (3)
	, FirstHalfYear (4)
	, SecondHalfYear (5)
	, Quarter (6)
	, FirstQuarter (7)
	, SecondQuarter (8)
	, ThirdQuarter (9)
	, FouthQuarter (10)
	, Month (11)
	, January (12)
	, February (13)
	, March (14)
	, April (15)
	, May (16)
	, June (17)
	, July (18)
	, August (19)
	, September (20)
	, October (21)
	, November (22)
	, December (23)
	, FirstHalfMonth (24)
	, SecondHalfMonth (25)
	, EarlyMonth (26)
	, MidMonth (27)
	, LateMonth (28)
	, Week (29)
	, Weekend (30)
	, Monday (31)
	, Tuesday (32)
	, Wednesday (33)
	, Thursday (34)
	, Friday (35)
	, Saturday (36)
	, Sunday (37)
	, Day (38)
	, AM (39)
	, PM (40)
	, Morning (41)
	, Afternoon (42)
	, Night (43)
	, Hour (44)
	, FirstHalfHour (45)
	, SecondHalfHour (46)
	, Minute (47)
	, Second (48)
	;

	/**
	 * Holds every constant except Unused_0, in declaration order, so allEnums[i] has ordinal i +
	 * 1.
	 */
	static private TemporalTermEnum[] allEnums = {
	Century
	, Decade
	, Year
	, FirstHalfYear
	, SecondHalfYear
	, Quarter
	, FirstQuarter
	, SecondQuarter
	, ThirdQuarter
	, FouthQuarter
	, Month
	, January
	, February
	, March
	, April
	, May
	, June
	, July
	, August
	, September
	, October
	, November
	, December
	, FirstHalfMonth
	, SecondHalfMonth
	, EarlyMonth
	, MidMonth
	, LateMonth
	, Week
	, Weekend
	, Monday
	, Tuesday
	, Wednesday
	, Thursday
	, Friday
	, Saturday
	, Sunday
	, Day
	, AM
	, PM
	, Morning
	, Afternoon
	, Night
	, Hour
	, FirstHalfHour
	, SecondHalfHour
	, Minute
	, Second
	};

	/**
	 * Returns the shared static array itself, so a caller's writes to it are seen by every later
	 * call here.
	 */
	static public TemporalTermEnum[] getAllEnums() { return allEnums; }

	static public String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i=0; i<allEnums.length; i++) {
			// Each entry is labeled through that constant's own number, so the first returned
			// entry is Century's label, taken from resource position 1.
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	private TemporalTermEnum(int index) {
		this.index = index;
	}

	private int index;

	/**
	 * Returns the ordinal, which matches the constructor number for every constant; for example,
	 * May gives 16.
	 */
	public int value() {
		return this.ordinal();
	}

	/**
	 * Maps 1 to 48 back to constants. 0, negative values and anything above 48 fall through to
	 * null, so Unused_0 can't be reached this way.
	 */
	static public TemporalTermEnum getEnum(int value) {
		switch(value)
		{
			case 1: return Century;
			case 2: return Decade;
			case 3: return Year;
			case 4: return FirstHalfYear;
			case 5: return SecondHalfYear;
			case 6: return Quarter;
			case 7: return FirstQuarter;
			case 8: return SecondQuarter;
			case 9: return ThirdQuarter;
			case 10: return FouthQuarter;
			case 11: return Month;
			case 12: return January;
			case 13: return February;
			case 14: return March;
			case 15: return April;
			case 16: return May;
			case 17: return June;
			case 18: return July;
			case 19: return August;
			case 20: return September;
			case 21: return October;
			case 22: return November;
			case 23: return December;
			case 24: return FirstHalfMonth;
			case 25: return SecondHalfMonth;
			case 26: return EarlyMonth;
			case 27: return MidMonth;
			case 28: return LateMonth;
			case 29: return Week;
			case 30: return Weekend;
			case 31: return Monday;
			case 32: return Tuesday;
			case 33: return Wednesday;
			case 34: return Thursday;
			case 35: return Friday;
			case 36: return Saturday;
			case 37: return Sunday;
			case 38: return Day;
			case 39: return AM;
			case 40: return PM;
			case 41: return Morning;
			case 42: return Afternoon;
			case 43: return Night;
			case 44: return Hour;
			case 45: return FirstHalfHour;
			case 46: return SecondHalfHour;
			case 47: return Minute;
			case 48: return Second;
		}
		return null;
	}

	static public TemporalTermEnum getEnum(String name) {
		// valueOf is case-sensitive on the constant name and throws IllegalArgumentException for
		// an unknown name.
		return valueOf(name);
	}

	/**
	 * Compares by declaration order, so Second.above(Minute) is true, and so is
	 * Century.below(Decade).
	 */
	public boolean above(TemporalTermEnum temporalterm) {
		return this.compareTo(temporalterm) > 0;
	}

	public boolean below(TemporalTermEnum temporalterm) {
		return this.compareTo(temporalterm) < 0;
	}

	/**
	 * Searches allEnums by name and returns the ordinal minus one, for example 0 for Century and
	 * 47 for Second. Unused_0 is not in the array, so it ends in the RuntimeException.
	 */
	public int index() {
		for (int i=0; i<allEnums.length; i++) {

			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {

			// The label is picked with the constructor number, not with index(), so May uses
			// names[16]. A number past the array's end falls back to names[0], and any exception,
			// such as a missing resource or a null context, yields an empty string.
			String[] names = context.getResources().getStringArray(R.array.bdc_temporaltermenum);
			if (index < names.length) {
				return names[index];
			}

			return names[0];

		} catch (Exception exception) {
		}

		return "";
	}

}
