/*
 * Maps tenant user role codes 1 to 5 to Member, Admin, Owner, AppManager and Guest, and resolves
 * each to a localized label from the hrs_tenantusertypeenum array. value() and getEnum(int) are
 * inverses because Unused_0 holds ordinal 0. The label lookup uses the code stored through the
 * constructor.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantUserTypeEnum  implements L10NEnum {
	Unused_0(0),
	/**
	 * 一般成員
	 */
	Member(1),
	/**
	 * 管理者
	 */
	Admin(2),
	/**
	 * 租戶所有人
	 */
	Owner(3),
	/**
	 * 應用程序管理者
	 */
	AppManager(4),
	/**
	 * 訪客
	 */
	Guest(5),
	;

	/**
	 * Role list without the placeholder. getAllEnums returns this array itself, so a caller that
	 * writes into it changes what every later caller sees.
	 */
	private static TenantUserTypeEnum[] allEnums = {
			Member,
			Admin,
			Owner,
			AppManager,
			Guest,
	};

	private TenantUserTypeEnum(int _index)
	{
		this.index = _index;
	}

	public static TenantUserTypeEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] containers = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			containers[i] = allEnums[i].toString(context);
	    }

		return containers;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Returns the TenantUserTypeEnum instance with a specified value
	 */
	public static TenantUserTypeEnum getEnum(int _tenantUserType) {
		TenantUserTypeEnum result = null;

		switch(_tenantUserType) {
		case 1:
			result = Member;
			break;
		case 2:
			result = Admin;
			break;
		case 3:
			result = Owner;
			break;
		case 4:
			result = AppManager;
			break;
		case 5:
			result = Guest;
			break;
		default:
			result = null;
			break;
		}
		return result;
	}

	/**
	 * Returns the TenantUserTypeEnum instance with a specified name
	 */

	public static TenantUserTypeEnum getEnum(String _tenantUserType) {
		return TenantUserTypeEnum.valueOf(_tenantUserType);
	}

	/**
	 * Ranks by declaration order: Owner.above(Admin) is true since ordinal 3 exceeds 2, and Guest
	 * ranks above all others.
	 */
	public boolean above(TenantUserTypeEnum tenantUserTypeEnum) {
		return compareTo(tenantUserTypeEnum) > 0;
	}
	public boolean below(TenantUserTypeEnum tenantUserTypeEnum) {
		return compareTo(tenantUserTypeEnum) < 0;
	}
	private int index;

	/**
	 * Searches allEnums by name, so Owner gives 2. Unused_0 is not listed, so for it the loop
	 * finishes and throws.
	 */
	public int index() {
		for(int i = 0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
    public String toString(Context _context) {
		String str = "";
		try {
			String[] array = _context.getResources().getStringArray(R.array.hrs_tenantusertypeenum);
			str = (index < array.length) ? array[index] : array[0];
		} catch(Exception e) {}

		return str;
    }
}
