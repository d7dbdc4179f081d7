/*
 * Converts tenant user types between codes 0 to 5, constant names and labels from the
 * bdc_tenantusertypeenum string array. Unused_0 is excluded from list and from getEnum(int).
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantUserTypeEnum implements L10NEnum {
	/**
	 * above and below compare declaration order alone, so Guest.above(Owner) is true and
	 * Member.below(Admin) is true.
	 */
	Unused_0(0), Member(1), Admin(2), Owner(3), AppManager(4), Guest(5);
	private int index;

	TenantUserTypeEnum(int index) {
		this.index = index;
	}
	private static TenantUserTypeEnum[] list = {Member, Admin, Owner, AppManager, Guest};
	public static TenantUserTypeEnum[] getAllEnums() {
		return list;
	}
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[list.length];
		for (int i = 0; i < list.length; ++i) {
			names[i] = list[i].toString(context);
		}

		return names;
	}
	public int value() {
		return ordinal();
	}
	/**
	* Get instance by value.
	*/
	public static TenantUserTypeEnum getEnum(int value) {
		switch (value) {
		case 1: return Member;
		case 2: return Admin;
		case 3: return Owner;
		case 4: return AppManager;
		case 5: return Guest;
		}
		return null;
	}
	/**
	* Get instance by name.
	*/
	public static TenantUserTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	public boolean above(TenantUserTypeEnum obj) {
		return this.compareTo(obj) > 0;
	}
	public boolean below(TenantUserTypeEnum obj) {
		return this.compareTo(obj) < 0;
	}

	/**
	 * Gives the code minus one, for example 2 for Owner, and throws for Unused_0.
	 */
	public int index() {
		for (int i = 0; i < list.length; ++i) {
			if (!list[i].name().equals(this.name()))
				continue;
			return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] localizedNames = context.getResources().getStringArray(R.array.bdc_tenantusertypeenum);
			if (index < localizedNames.length) {
				return localizedNames[index];
			}
			else {
				// An array shorter than the code plus one falls back to its first entry. Any
				// failure while reading the resource returns an empty string.
				return localizedNames[0];
			}
		}
		catch (Exception e) {
			return "";
		}
	}
}
