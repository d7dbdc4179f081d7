/*
 * Domain request types, each built with an int code equal to its declaration order, used both as
 * its wire value and as its position in a localized string array. getEnum(int) maps codes 1 to 13
 * back to types, and getEnum(String) maps names. allEnums holds the thirteen real types without
 * Unused_0. getAllEnumLocalizedName turns that list into labels through toString(Context).
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DomainReqTypeEnum implements L10NEnum {
	// for reserve
	Unused_0(0),
	// 多網域帳號登入
	JoinByDomain(1),
	// Link
	JoinByLink(2),
	// 電話SMS
	JoinByPhone(3),
	// 電子郵件
	JoinByEmail(4),
	// Id
	JoinById(5),
	// Apply
	JoinByApply(6),
	// Demo Domain
	JoinDemoDomain(7),
	// Domain Public Page
	JoinByPublicPage(8),
	// 綁定上級郵件
	BindDomainEmail(9),
	// 邀請
	Invite(10),
	// 比對
	JoinByDomainMatch(11),
	// BUDDY-LINK
	JoinByBuddyLink(12),
	// Group-LINK
	JoinByGroupLink(13);

	// position in the localized string array
	private int index = -1;

	/**
	 * Unused_0 is not in this list, so each position is one less than the code: JoinByBuddyLink
	 * has code 12 but sits at position 11.
	 */
	private static DomainReqTypeEnum[] allEnums = {
		JoinByDomain,
		JoinByLink,
		JoinByPhone,
		JoinByEmail,
		JoinById,
		JoinByApply,
		JoinDemoDomain,
		JoinByPublicPage,
		BindDomainEmail,
		Invite,
		JoinByDomainMatch,
		JoinByBuddyLink,
		JoinByGroupLink
	};

	private DomainReqTypeEnum(int value) {
		index = value;
	}

	public static DomainReqTypeEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * The result has allEnums.length entries (13) in allEnums order. An entry is "" wherever its
	 * resource lookup throws, and entry 0 is reused for any type whose index is beyond the string
	 * array.
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] nameArray = new String[allEnums.length];
		for(int i = 0; i < allEnums.length; i++)
			nameArray[i] = allEnums[i].toString(context);

		return nameArray;
	}
	
	@Override
	public String toString(Context context) {
		try {
		    String[] ret = context.getResources().getStringArray(R.array.bdd_domainreqtypeenum);

		    // An index past the array end falls back to ret[0]. For example, Invite (10) with an
		    // 8-entry array gets the first label.
		    if (this.index < ret.length) {
		        return ret[this.index];
		    }
		    return ret[0];

		} catch (Exception e) {
		    return "";
		}
	}

	/**
	 * The ordinal equals the constructor code only because the constants are declared in code
	 * order; reordering them would break this.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Only 1 to 13 map to a type; 0 and every other int return null.
	 */
	public static DomainReqTypeEnum getEnum(int value) {
		switch (value) {
			case 1:
				return JoinByDomain;
			case 2:
				return JoinByLink;
			case 3:
				return JoinByPhone;
			case 4:
				return JoinByEmail;
			case 5:
				return JoinById;
			case 6:
				return JoinByApply;
			case 7:
				return JoinDemoDomain;
			case 8:
				return JoinByPublicPage;
			case 9:
				return BindDomainEmail;
			case 10:
				return Invite;
			case 11:
				return JoinByDomainMatch;
			case 12:
				return JoinByBuddyLink;
			case 13:
				return JoinByGroupLink;
		}

		return null;
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
	 * null.
	 */
	public static DomainReqTypeEnum getEnum(String name) {
		return DomainReqTypeEnum.valueOf(name);
	}

    /**
     * Order is declaration order: JoinByGroupLink.above(Invite) is true.
     */
    public boolean above(DomainReqTypeEnum obj) {
        return compareTo(obj) > 0;
    }

    public boolean below(DomainReqTypeEnum obj) {
        return compareTo(obj) < 0;
    }

    /**
     * This searches allEnums by name. Unused_0 is not in allEnums, so calling index() on Unused_0
     * reaches the throw.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        //never come to here
        throw new RuntimeException("can't find enum index...");
    }
}
