/*
 * Maps payment frequency codes to constants and constants to localized labels. Declaration order
 * is Monthly, Yearly, Daily, so above and below compare by that order and not by period length:
 * Daily.above(Yearly) is true.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum PaymentFrequencyEnum implements L10NEnum
{
	Unused_0(0),
	Monthly(1),
	Yearly(2),
	Daily(3);

	private int index;
	private static PaymentFrequencyEnum[] allEnums = { Monthly, Yearly, Daily };
	public static PaymentFrequencyEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	PaymentFrequencyEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		return ordinal();
	}
	public static  PaymentFrequencyEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return Monthly;
			case 2: return Yearly;
			// Daily takes code 3 and reads names[3] in toString, so the resource array needs four
			// entries for Daily to get its own label rather than names[0].
			case 3: return Daily;
		}
		return null;
	}
	public static PaymentFrequencyEnum getEnum(String name)
	{
		// Looks up by exact constant name, so "Monthly" works but "monthly" throws
		// IllegalArgumentException.
		return valueOf(name);
	}
	public boolean above(PaymentFrequencyEnum pfe) { return compareTo(pfe) > 0; }
	public boolean below(PaymentFrequencyEnum pfe) { return compareTo(pfe) < 0; }
	public int index()
	{
		for(int i=0; i<allEnums.length; i++){
			if(allEnums[i].name().equals(this.name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	public String toString(Context c)
	{
		try{
			final String[] names = c.getResources().getStringArray(R.array.abs_paymentfrequencyenum);
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			return "";
		}	
	}	

	
}
