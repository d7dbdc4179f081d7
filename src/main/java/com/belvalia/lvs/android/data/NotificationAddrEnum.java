/*
 * Enumerates the choices Self, LineManager and DottedLineManager, after a placeholder Unused_0
 * that keeps each constant's ordinal equal to its constructor index. allEnums holds only the three
 * real constants and feeds both the localized-name list and index(). toString(Context) looks up
 * labels in a string resource array by that index.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum NotificationAddrEnum implements L10NEnum
{
      Unused_0(0)
	, Self(1) //Self
	, LineManager(2) //Line Manager
	, DottedLineManager(3) //Dotted Line Manager
	;

	private int index;

	private NotificationAddrEnum(int index) { this.index = index; }

	private static NotificationAddrEnum[] allEnums = { Self, LineManager, DottedLineManager };

	public static NotificationAddrEnum[] getAllEnums() { return allEnums; }

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] enumsName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
			enumsName[i] = allEnums[i].toString(context);
		return enumsName;
	}

	public int value() { return ordinal(); }

	public static NotificationAddrEnum getEnum(int value) {
		switch(value) {
			case 1	: return	Self;
			case 2	: return LineManager;
			case 3	: return DottedLineManager;
		};
		return null;
	}

	public static NotificationAddrEnum getEnum(String name) { return valueOf(name); }

	/**
	 * Order follows declaration, so Unused_0 is below every real constant and DottedLineManager is
	 * above both others.
	 */
	public boolean above(NotificationAddrEnum notificationaddrenum) { return (compareTo(notificationaddrenum) > 0); }
	public boolean below(NotificationAddrEnum notificationaddrenum) { return (compareTo(notificationaddrenum) < 0); }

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
			String[] values = res.getStringArray(R.array.lvs_notificationaddrenum);
			// With a three-entry array, DottedLineManager (index 3) takes this branch and gets
			// values[0]. A missing resource or an empty array lands in the catch and yields an
			// empty string.
			if (index >= values.length){
				return values[0];
			}

			return values[index];
		}catch(Exception e){
			return "";
		}
	}
}
