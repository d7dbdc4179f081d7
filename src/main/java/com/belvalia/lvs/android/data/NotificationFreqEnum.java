/*
 * Enumerates the frequencies Never, Once and Daily behind a placeholder Unused_0 at ordinal 0, so
 * value() and the constructor index both give 1, 2 and 3. allEnums skips the placeholder and backs
 * the label list and index(). Labels come from a string resource array indexed by the constructor
 * index, with an empty string on failure.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum NotificationFreqEnum implements L10NEnum
{
      Unused_0(0)
	, Never(1) //Never
	, Once(2) //Once
	, Daily(3) //Daily
	;

	private int index;

	private NotificationFreqEnum(int index) { this.index = index; }

	private static NotificationFreqEnum[] allEnums = { Never, Once, Daily };

	public static NotificationFreqEnum[] getAllEnums() { return allEnums; }

	/**
	 * Produces labels in allEnums order, so entry 0 is Never's label, not the placeholder's.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] enumsName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
			enumsName[i] = allEnums[i].toString(context);
		return enumsName;
	}

	public int value() { return ordinal(); }

	/**
	 * Converts stored numbers back: 2 gives Once, while 0, 4 or any other value gives null, so a
	 * null result must be expected.
	 */
	public static NotificationFreqEnum getEnum(int value) {
		switch(value) {
			case 1	: return	Never;
			case 2	: return Once;
			case 3	: return Daily;
		};
		return null;
	}

	public static NotificationFreqEnum getEnum(String name) { return valueOf(name); }

	public boolean above(NotificationFreqEnum notificationfreqenum) { return (compareTo(notificationfreqenum) > 0); }
	public boolean below(NotificationFreqEnum notificationfreqenum) { return (compareTo(notificationfreqenum) < 0); }

	/**
	 *  position of this constant within allEnums
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++){
			if (allEnums[i].name().equals(this.name())) return i;
        }
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context){
		try{
			Resources res = context.getResources();
			String[] values = res.getStringArray(R.array.lvs_notificationfreqenum);
			if (index >= values.length){
				return values[0];
			}

			return values[index];
		}catch(Exception e){
			return "";
		}
	}
}
