/*
 * Maps time slot codes 1 to 3 to Morning, Afternoon and Night, with a localized label for each
 * from the hrs_timeslotlabelenum array. Codes and ordinals coincide because of Unused_0, so
 * value() gives 1 to 3. index() gives each slot's position, 0 to 2, in allEnums.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TimeSlotLabelEnum  implements L10NEnum {
	Unused_0(0),
	/**
	 * 上午
	 */
	Morning(1),
	/**
	 * 下午
	 */
	Afternoon(2),
	/**
	 * 晚間
	 */
	Night(3),
	;

	private static TimeSlotLabelEnum[] allEnums = {
			Morning,
			Afternoon,
			Night,
	};

	private TimeSlotLabelEnum(int _index)
	{
		this.index = _index;
	}

	public static TimeSlotLabelEnum[] getAllEnums()
	{
		return allEnums;
	}

	/**
	 * Builds one label per entry in allEnums, giving three strings in Morning, Afternoon, Night
	 * order; a failed lookup leaves an empty string in its slot.
	 */
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] containers = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			containers[i] = allEnums[i].toString(context);
	    }

		return containers;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Returns the TimeSlotLabelEnum instance with a specified value
	 */
	public static TimeSlotLabelEnum getEnum(int _timeSlotLabel) {
		TimeSlotLabelEnum result = null;

		switch(_timeSlotLabel) {
		case 1:
			result = Morning;
			break;
		case 2:
			result = Afternoon;
			break;
		case 3:
			result = Night;
			break;
		default:
			result = null;
			break;
		}
		return result;
	}

	/**
	 * Returns the TimeSlotLabelEnum instance with a specified name
	 */

	public static TimeSlotLabelEnum getEnum(String _timeSlotLabel) {
		// Needs the exact constant name, such as "Night"; an unknown name throws
		// IllegalArgumentException.
		return TimeSlotLabelEnum.valueOf(_timeSlotLabel);
	}

	/**
	 * Declaration order is Morning, Afternoon, Night, so Night.above(Morning) and
	 * Morning.below(Afternoon) are both true.
	 */
	public boolean above(TimeSlotLabelEnum timeSlotLabelEnum) {
		return compareTo(timeSlotLabelEnum) > 0;
	}
	public boolean below(TimeSlotLabelEnum timeSlotLabelEnum) {
		return compareTo(timeSlotLabelEnum) < 0;
	}
	private int index;

	public int index() {
		for(int i = 0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
    public String toString(Context _context) {
		String str = "";
		try {
			String[] array = _context.getResources().getStringArray(R.array.hrs_timeslotlabelenum);
			str = (index < array.length) ? array[index] : array[0];
		} catch(Exception e) {}

		return str;
    }
}
