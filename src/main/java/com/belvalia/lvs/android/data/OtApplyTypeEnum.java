/*
 * Enumerates CompensatoryLve and OtPay, preceded by a placeholder Unused_0 so their ordinals and
 * constructor indexes are 1 and 2. allEnums lists just these two and drives the localized-name
 * list and index(). toString(Context) picks a label from a string resource array by the
 * constructor index.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OtApplyTypeEnum implements L10NEnum
{
      Unused_0(0)
	, CompensatoryLve(1) //Compensatory Leave
	, OtPay(2) //OT Pay
	;

	private int index;

	private OtApplyTypeEnum(int index) { this.index = index; }

	private static OtApplyTypeEnum[] allEnums = { CompensatoryLve, OtPay };

	public static OtApplyTypeEnum[] getAllEnums() { return allEnums; }

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] enumsName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
			enumsName[i] = allEnums[i].toString(context);
		return enumsName;
	}

	public int value() { return ordinal(); }

	/**
	 * Only 1 and 2 are mapped; 0, 3 or any other value returns null.
	 */
	public static OtApplyTypeEnum getEnum(int value) {
		switch(value) {
			case 1	: return	CompensatoryLve;
			case 2	: return OtPay;
		};
		return null;
	}

	public static OtApplyTypeEnum getEnum(String name) { return valueOf(name); }

	public boolean above(OtApplyTypeEnum otapplytypeenum) { return (compareTo(otapplytypeenum) > 0); }
	public boolean below(OtApplyTypeEnum otapplytypeenum) { return (compareTo(otapplytypeenum) < 0); }

	/**
	 *  position of this constant within allEnums
	 */
	public int index() {
		// OtPay resolves to 1 here although its value() is 2, because allEnums skips the
		// placeholder.
		for (int i = 0; i < allEnums.length; i++){
			if (allEnums[i].name().equals(this.name())) return i;
        }
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context){
		try{
			Resources res = context.getResources();
			String[] values = res.getStringArray(R.array.lvs_otapplytypeenum);
			if (index >= values.length){
				return values[0];
			}

			return values[index];
		}catch(Exception e){
			return "";
		}
	}
}
