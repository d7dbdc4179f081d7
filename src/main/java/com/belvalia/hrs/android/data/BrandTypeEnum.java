package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Unused_0 fills ordinal 0 so that ordinal, the constructor index and getEnum codes all line up:
 * BelvaLia is 1, WorkDo 2, Both 3.
 */
public enum BrandTypeEnum implements L10NEnum
{
	Unused_0(0),
	/**
	 * The BelvaLia
	 * */
	BelvaLia(1),
	/**
	 * The WorkDo
	 * */
	WorkDo(2),
	/**
	 * The Both
	 * */
	Both(3)
	;
	
	/**
	 * Leaves out Unused_0. index() counts positions in this array, so BelvaLia is 0 here even
	 * though its code is 1.
	 */
	private static BrandTypeEnum[] allEnums = {
		BelvaLia,
		WorkDo,
		Both
	};
	
	private int index = 0;
	
	/**
	 * return all enums except Unused_0, in definition order
	 */
	public static BrandTypeEnum[] getAllEnums () {
		return allEnums;
	}

	/**
	 * 
	 * Get All Localized Name
	 *
	 * @param context
	 */
	public static String[] getAllEnumLocalizedName (Context context) {
		// Order matches allEnums. Entries can be "" if the resources cannot be read.
		String[] localizedNames = new String[allEnums.length]; 
		for (int i = 0; i < allEnums.length; i++) {
			localizedNames[i] = allEnums[i].toString(context);
		}

		return localizedNames;
	}
	
	private BrandTypeEnum(int index)
	{
		this.index = index;
	}
	
	/**
	 * Returns the ordinal, which equals the constructor index only while the declaration order
	 * stays unchanged.
	 */
	public int value()
	{

		return this.ordinal();
	}
	
	
	/**
	 * Reverses value(). Codes 0, negative numbers and anything above 3 give null, not Unused_0.
	 */
	public static BrandTypeEnum getEnum(int index) {
		 switch(index) {
	
	 		case 1: return BelvaLia;
	 		case 2: return WorkDo;
	 		case 3: return Both;
	 		
	 		default: return null;
		 }
	}
	
	/**
	 * Uses valueOf, so an unknown name throws IllegalArgumentException and a null name throws
	 * NullPointerException.
	 */
	public static BrandTypeEnum getEnum(String name) {
	
	 	return valueOf(name);
	}
	
	/**
	 * Compares by declaration order, for example Both is above WorkDo.
	 */
	public boolean above(BrandTypeEnum e)
	{
		return this.compareTo(e) > 0;
	}

	public boolean below(BrandTypeEnum e)
	{
		return this.compareTo(e) < 0;
	}

	/**
	 * Position in allEnums, not the code: WorkDo gives 1. Unused_0 is not in the array, so it
	 * throws.
	 */
	public int index() 
	{
		for (int i=0; i<allEnums.length;++i)
		{
			if (allEnums[i].name().equals(this.name()))
				return i;
		}
		
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * Localized name from the string array; falls back to the first entry
	 */
	@Override
	public String toString(Context context){
		try {
			String[] allEnumNames = context.getResources().getStringArray(R.array.hrs_brandtypeenum);
			// Looks up the string array by the constructor index. Both uses entry 3, so the array
			// needs at least four entries. Shorter arrays fall back to entry 0.
			if(index < allEnumNames.length){
				return allEnumNames[index];
			} else {
				return allEnumNames[0];
			}
		} catch(Exception ex){
			return "";
		}
	}
}
