/*
 * Lists the tenant types, each with a stored number from 1 to 15 plus Unused_0 at 0. getEnum(int)
 * maps a number back to its constant, and toString(Context) uses the number as a position in the
 * lve_tenanttypeenum string array. allEnums holds the fifteen types a user can pick, in order.
 * getAllEnumLocalizedName turns that array into labels, and index() searches it by name.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum {
	Unused_0(0),

	//@comment: 新手
	//----------------------------------------
	General(1),

	//@comment: 工作
	//----------------------------------------
	ForWork(2),

	//@comment: 夥伴
	//----------------------------------------
	ForBuddy(3),

	//@comment: 家庭
	//----------------------------------------
	ForFamily(4),

	//@comment: 好友
	//----------------------------------------
	ForFriend(5),

	//@comment: 自己
	//----------------------------------------
	ForSelf(6),

	//@comment: 帳戶
	//----------------------------------------
	ForAccount(7),

	//@comment: 根
	//----------------------------------------
	WdRoot(8),

	//@comment: 一般
	//----------------------------------------
	WdGeneral(9),

	//@comment: 根
	//----------------------------------------
	SdRoot(10),

	//@comment: 一般
	//----------------------------------------
	SdGeneral(11),

	//@comment: 商務
	//----------------------------------------
	ForBiz(12),

	//@comment: 根
	//----------------------------------------
	OdRoot(13),

	//@comment: 一般
	//----------------------------------------
	OdGeneral(14),

	//@comment: 臨時
	//----------------------------------------
	TempChat(15),

	;
	/**
	 * Each type sits at position number minus one here, so index() of ForBiz (12) returns 11.
	 * Unused_0 is absent, so index() throws for it.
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

	/**
	 * The constants are declared in numeric order from 0, so this stored number equals ordinal(),
	 * which means value() and getEnum(int) agree.
	 */
	private int index;
	TenantTypeEnum(int index) {
		this.index = index;
	}
	public static TenantTypeEnum[] getAllEnums() {
		return allEnums;
	}
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] result = new String[allEnums.length];
		for(int i = 0; i < allEnums.length; i++) {
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}
	public int value() {
		return ordinal();
	}
	/**
	 * Numbers 1 through 15 map to a constant, and 0, negative numbers or numbers above 15 return
	 * null.
	 */
	public static TenantTypeEnum getEnum(int val) {
		switch(val) {
			case 1:
				return General;
			case 2:
				return ForWork;
			case 3:
				return ForBuddy;
			case 4:
				return ForFamily;
			case 5:
				return ForFriend;
			case 6:
				return ForSelf;
			case 7:
				return ForAccount;
			case 8:
				return WdRoot;
			case 9:
				return WdGeneral;
			case 10:
				return SdRoot;
			case 11:
				return SdGeneral;
			case 12:
				return ForBiz;
			case 13:
				return OdRoot;
			case 14:
				return OdGeneral;
			case 15:
				return TempChat;
			}
			return null;
	}
	public static TenantTypeEnum getEnum(String name) {
		return TenantTypeEnum.valueOf(name);
	}
	/**
	 * above and below compare declaration order, so ForBiz.above(SdGeneral) is true and
	 * General.below(TempChat) is true.
	 */
	public boolean above(TenantTypeEnum other) {
		return this.compareTo(other) > 0;
	}
	public boolean below(TenantTypeEnum other) {
		return this.compareTo(other) < 0;
	}
	public int index() {
		int i = 0;
		for(; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}
	@Override
	public String toString(Context context) {
		try {
			String[] items = context.getResources().getStringArray(R.array.lve_tenanttypeenum);
			// If the resource array has fewer entries than the number, such as 10 items for OdRoot
			// (13), the first item is returned.
			if(index < items.length)
				return items[index];
			else
				return items[0];
		} catch (Exception e) {
			// A null Context or a missing resource throws here, and the caller gets an empty
			// string instead of an exception.
			return "";
		}
	}
}
