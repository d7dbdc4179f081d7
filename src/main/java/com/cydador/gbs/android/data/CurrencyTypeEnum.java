/*
 * Applies the same lookups as the currency-code set to five currency types numbered 1 to 5, with a
 * placeholder at 0. getEnum(int) maps 1 through 5 back to constants and returns null otherwise.
 * index() gives the position in allEnums (USD 0, EUR 4) and throws for the placeholder.
 * toString(Context) reads the gbs_currencytypeenum array at the stored number, falls back to entry
 * 0 when the array is too short, and returns "" when the lookup fails.
 */
package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CurrencyTypeEnum implements L10NEnum {
Unused_0(0),
USD(1),
NTD(2),
RMB(3),
JPY(4),
EUR(5);
	  
	private static CurrencyTypeEnum[] allEnums = { USD,
		NTD,
		RMB,
		JPY,
		EUR,
	};
	
	private int index;
	public static CurrencyTypeEnum[] getAllEnums() {
		return allEnums;
	}
	
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	private CurrencyTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Equals the stored number while declaration order is kept, e.g. RMB gives 3.
	 */
	public int value() {
		return this.ordinal();
	}

	public static CurrencyTypeEnum getEnum(int value) {
		switch(value) {
				case 1:
					return USD;
				case 2:
					return NTD;
				case 3:
					return RMB;
				case 4:
					return JPY;
				case 5:
					return EUR;
		}
		return null;
	}

	public static CurrencyTypeEnum getEnum(String name) {
		return CurrencyTypeEnum.valueOf(name);
	}

	public boolean above(CurrencyTypeEnum enumValue) {
		return (this.compareTo(enumValue) > 0);
	}

	public boolean below(CurrencyTypeEnum enumValue) {
		return (this.compareTo(enumValue) < 0);
	}
	
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] allNames = context.getResources().getStringArray(R.array.gbs_currencytypeenum);
			return (index < allNames.length) ? allNames[index] : allNames[0];
		} catch (Exception e) {}
		
		return "";
	}
}
