/*
 * Maps lock-type codes 1–4 to Transient, ClusterTransient, PersistedWait and PersistedNoWait, and
 * gives each a label from a string-array resource. value() reports the ordinal, equal to the
 * constructor number, so getEnum(int) reverses it. getAllEnumLocalizedName lists labels in
 * allEnums order, which omits Unused_0.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum SkyLockTypeEnum implements L10NEnum {
	Unused_0(0), Transient(1), ClusterTransient(2), PersistedWait(3), PersistedNoWait(4);
	public static SkyLockTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context activity) { 
		String l10NArray[] = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++)
			l10NArray[i] = allEnums[i].toString(activity);
		
		return l10NArray;
	}
	public int value() { return ordinal(); }
	public static SkyLockTypeEnum getEnum(int value) { 
		switch(value) {
		case 1: return Transient;
		case 2: return ClusterTransient;
		case 3: return PersistedWait;
		case 4: return PersistedNoWait;
		// Null for 0 or any number outside 1–4.
		default: return null;
		}
	}	
	public static SkyLockTypeEnum getEnum(String name) { return valueOf(name); }
	public boolean above(SkyLockTypeEnum target) { return compareTo(target) > 0; }
	public boolean below(SkyLockTypeEnum target) { return compareTo(target) < 0; }
	
	public int index() { 
		for (int i=0;i<allEnums.length;i++) {
			if (allEnums[i].name().equals(name())) return i;
		}
		// Only Unused_0 reaches this, since every other constant sits in allEnums.
		throw new RuntimeException("can't find enum index...");
	}
	
	public String toString(Context context) {
		try {
			String values[] = context.getResources().getStringArray(R.array.abs_skylocktypeenum);
			// PersistedNoWait uses element 4; if the array has four or fewer entries it gets
			// element 0 instead.
			if(index < values.length) return values[index];
			else return values[0];
		} catch(Exception e) {
			return "";
		}
	}
	
	SkyLockTypeEnum(int i) { index = i; };
	private int index;
	
	private static SkyLockTypeEnum[] allEnums = new SkyLockTypeEnum[] {
		Transient, ClusterTransient, PersistedWait, PersistedNoWait
	};
}
