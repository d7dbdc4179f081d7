/*
 * Travel fee categories keyed by codes 1 to 5, with Unused_0 at code 0. Because declaration order
 * matches the codes, ordinal equals code for every constant, and lookup by code or name, list
 * position, ordering and the label from abs_travelfeetypeenum all rest on that.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum TravelFeeTypeEnum implements L10NEnum {

	Unused_0(0),
	Domestic(1),
	ShortRange(2),
	DutyFee(3),
	OldTravelFee(4),
	OtherTravelFee(5);

	private static TravelFeeTypeEnum[] allEnums = {
		Domestic,
		ShortRange,
		DutyFee,
		OldTravelFee,
		OtherTravelFee,
	};

	private int index;

	private TravelFeeTypeEnum(int index)
	{
		this.index = index;
	}

	public static TravelFeeTypeEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx)
	{
		String[] enumNames = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			enumNames[i] = allEnums[i].toString(ctx);
		}
		return enumNames;
	}

	/**
	 * Returns the ordinal, which equals the constructor code only while constants stay declared in
	 * code order; reordering them changes the codes stored by callers.
	 */
	public int value()
	{
		return this.ordinal();
	}
	
	public static TravelFeeTypeEnum getEnum(int value)
	{
		switch (value) {
		case 1:
			return Domestic;
		case 2:
			return ShortRange;
		case 3:
			return DutyFee;
		case 4:
			return OldTravelFee;
		case 5:
			return OtherTravelFee;
		default:
			return null;
		}
	}
	
	public static TravelFeeTypeEnum getEnum(String name)
	{
		return valueOf(name);
	}	

	/**
	 * Compares declaration order, so OtherTravelFee is above Domestic; a null argument throws
	 * NullPointerException.
	 */
	public boolean above(TravelFeeTypeEnum another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(TravelFeeTypeEnum another)
	{
		return this.compareTo(another) < 0;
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
	public String toString(Context ctx) {
		try {
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_travelfeetypeenum);
			if (index < strArray.length) {
				return strArray[index];
			} else {
				return strArray[0];
			}
		} catch (Exception ex) {
			return "";
		}
	}
}
