/*
 * Server type enum whose localized names come from the acc_apservertypeenum string array; allEnums
 * lists the selectable constants, leaving out Unused_0, and drives both index() and
 * getAllEnumLocalizedName.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ApServerTypeEnum implements L10NEnum {
	Unused_0(0),
	UserWeb(1),
	DeviceWeb(2),
    ;

	/**
	 * Returns the declaration position, which for these three constants equals the constructor
	 * value: UserWeb gives 1.
	 */
	public int value() {
		return this.ordinal();
	}
	
	static private ApServerTypeEnum[] allEnums = {
	    UserWeb,
	    DeviceWeb,
	};
	public static ApServerTypeEnum[] getAllEnums() {
		return allEnums;
	}
	
	/**
	 * Only 1 and 2 map to constants; 0, which is Unused_0's value, and any other number return
	 * null.
	 */
	public static ApServerTypeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return UserWeb;
			case 2:
				return DeviceWeb;
			default:
				return null;
		}
	}
	
	public static ApServerTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(ApServerTypeEnum frontEnd) {
		return compareTo(frontEnd) > 0;
	}

	public boolean below(ApServerTypeEnum rearEnd) {
		return compareTo(rearEnd) < 0;
	}

	private int index;

    private ApServerTypeEnum(int index) {
        this.index = index;
    }
    
    public int index() {
		// Gives the position in allEnums, not the constructor value: UserWeb gives 0, DeviceWeb
		// gives 1, and Unused_0 reaches the exception.
		for (int loop = 0; loop < allEnums.length; ++loop) {
			if (allEnums[loop].name().equals(this.name())) {
				return loop;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}

    @Override
    public String toString(Context context) {
        try {
			// Uses the index field, so DeviceWeb reads names[2]; a shorter array falls back to
			// names[0], and a missing resource or an empty array returns "".
			String[] names = context.getResources().getStringArray(R.array.acc_apservertypeenum);
			if (index < names.length) {
				return names[index];
			}
	        // Default message when the enum is Unused
	        return names[0];
        }
        catch (Exception e) {
        	return "";
        }
    }
    
	public static String[] getAllEnumLocalizedName(Context context) {
    	String[] localizedNames = new String[allEnums.length];
    	for (int loop = 0; loop < allEnums.length; ++loop) {
    		localizedNames[loop] = allEnums[loop].toString(context);
    	}
    	return localizedNames;
	}
}
