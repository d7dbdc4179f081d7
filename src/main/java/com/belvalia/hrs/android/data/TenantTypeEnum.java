/*
 * Converts tenant type codes 1 to 15 to constants and back, and looks up a localized label for
 * each in the hrs_tenanttypeenum string array. The placeholder Unused_0 keeps each ordinal equal
 * to its code, so value() and getEnum(int) round-trip for every real type. allEnums leaves the
 * placeholder out, which makes index() a zero-based position one less than the code.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum  implements L10NEnum {
	/**
	 * Placeholder at ordinal 0. getEnum(0) returns null rather than this constant, and index()
	 * throws for it.
	 */
	Unused_0(0),
	/**
	 * 一般租戶
	 */
	General(1),
	/**
	 * WorkBuddy公開租戶
	 */
	ForWork(2),
	/**
	 * BuddyDo公開租戶
	 */
	ForBuddy(3),
	/**
	 * FamilyDo公開租戶
	 */
	ForFamily(4),
	/**
	 * FriendDo公開租戶
	 */
	ForFriend(5),
	/**
	 * SelfDo公開租戶
	 */
	ForSelf(6),
	/**
	 * AccountDo公開租戶
	 */
	ForAccount(7),
	/**
	 * 專屬WD根租戶
	 */
	WdRoot(8),
	/**
	 * 專屬WD一般租戶
	 */
	WdGeneral(9),
	/**
	 * 專屬SD根租戶
	 */
	SdRoot(10),
	/**
	 * 專屬SD一般租戶
	 */
	SdGeneral(11),
	/**
	 * BusinessDo公開租戶
	 */
	ForBiz(12),
	/**
	 * 專屬OD根租戶
	 */
	OdRoot(13),
	/**
	 * 專屬OD一般租戶
	 */
	OdGeneral(14),
	/**
	 * 暫用租戶
	 */
	TempChat(15),
	;

	/**
	 * index() stays one below value() only while this array follows declaration order; for
	 * example, ForBiz has value 12 and index 11.
	 */
	private static TenantTypeEnum[] allEnums = {
			General,
			ForWork,
			ForBuddy,
			ForFamily,
			ForFriend,
			ForSelf,
			ForAccount,
			WdRoot,
			WdGeneral,
			SdRoot,
			SdGeneral,
			ForBiz,
			OdRoot,
			OdGeneral,
			TempChat,
	};

	private TenantTypeEnum(int _index)
	{
		this.index = _index;
	}

	public static TenantTypeEnum[] getAllEnums()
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
	 * Returns the TenantTypeEnum instance with a specified value
	 */
	public static TenantTypeEnum getEnum(int _tenantType) {
		TenantTypeEnum result = null;

		// Example: getEnum(12) returns ForBiz, and any code outside 1 to 15 returns null.
		switch(_tenantType) {
		case 1:
			result = General;
			break;
		case 2:
			result = ForWork;
			break;
		case 3:
			result = ForBuddy;
			break;
		case 4:
			result = ForFamily;
			break;
		case 5:
			result = ForFriend;
			break;
		case 6:
			result = ForSelf;
			break;
		case 7:
			result = ForAccount;
			break;
		case 8:
			result = WdRoot;
			break;
		case 9:
			result = WdGeneral;
			break;
		case 10:
			result = SdRoot;
			break;
		case 11:
			result = SdGeneral;
			break;
		case 12:
			result = ForBiz;
			break;
		case 13:
			result = OdRoot;
			break;
		case 14:
			result = OdGeneral;
			break;
		case 15:
			result = TempChat;
			break;
		default:
			result = null;
			break;
		}
		return result;
	}

	/**
	 * Returns the TenantTypeEnum instance with a specified name
	 */

	public static TenantTypeEnum getEnum(String _tenantType) {
		// Matches the exact, case-sensitive constant name. An unknown name throws
		// IllegalArgumentException, and null throws NullPointerException.
		return TenantTypeEnum.valueOf(_tenantType);
	}

	/**
	 * Compares declaration order; for example, TempChat.above(General) is true because ordinal 15
	 * exceeds 1.
	 */
	public boolean above(TenantTypeEnum tenantTypeEnum) {
		return compareTo(tenantTypeEnum) > 0;
	}
	public boolean below(TenantTypeEnum tenantTypeEnum) {
		return compareTo(tenantTypeEnum) < 0;
	}
	private int index;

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
			String[] array = _context.getResources().getStringArray(R.array.hrs_tenanttypeenum);
			// Uses the index field, which equals the code, so OdRoot reads array[13]. An array too
			// short for the index falls back to array[0].
			str = (index < array.length) ? array[index] : array[0];
		} catch(Exception e) {}

		return str;
    }
}
