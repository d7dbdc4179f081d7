/*
 * Lists the kinds of member request, with Unused_0 holding number 0, and converts between numbers,
 * names, positions and localized labels. getEnum decodes a number from 1 to 13 or a name. index()
 * gives a position in allEnums that skips Unused_0. toString(Context) reads a string-array
 * resource using the constant's number.
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberReqTypeEnum implements L10NEnum {
	Unused_0(0),
	Invited(1),
	SignUp(2),
	ResetPassword(3),
	JoinGroup(4),
	MobileSignUp(5),
	MobileSetupEmail(6),
	BindingPhoneNumber(7),
	FacebookSignUp(8),
	GoogleSignUp(9),
	AddBuddy(10),
	BindingEmail(11),
	WeixinSignUp(12),
	AppleSignUp(13);

	/**
	 * Holds thirteen entries, Invited through AppleSignUp, so index() returns 0 for Invited and 12
	 * for AppleSignUp.
	 */
	private static MemberReqTypeEnum[] allEnums = new MemberReqTypeEnum[] {
		MemberReqTypeEnum.Invited,
		MemberReqTypeEnum.SignUp,
		MemberReqTypeEnum.ResetPassword,
		MemberReqTypeEnum.JoinGroup,
		MemberReqTypeEnum.MobileSignUp,
		MemberReqTypeEnum.MobileSetupEmail,
		MemberReqTypeEnum.BindingPhoneNumber,
		MemberReqTypeEnum.FacebookSignUp,
		MemberReqTypeEnum.GoogleSignUp,
		MemberReqTypeEnum.AddBuddy,
		MemberReqTypeEnum.BindingEmail,
		MemberReqTypeEnum.WeixinSignUp,
		MemberReqTypeEnum.AppleSignUp,
	};

	public static MemberReqTypeEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * Builds one label per allEnums entry in the same order, so position i here matches index() i.
	 * Unused_0 gets no label.
	 */
	public static String[] getAllEnumLocalizedName(Context c) {
		String[] tmp = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; i++) {
			tmp[i] = allEnums[i].toString(c);
		}

		return tmp;
	}

	private int index;

	private MemberReqTypeEnum(int index) {
		this.index = index;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * This is the inverse of value() for 1 to 13. Zero and any other number return null instead of
	 * throwing.
	 */
	public static MemberReqTypeEnum getEnum(int value) {
		switch (value) {
		case 1:
			return MemberReqTypeEnum.Invited;
		case 2:
			return MemberReqTypeEnum.SignUp;
		case 3:
			return MemberReqTypeEnum.ResetPassword;
		case 4:
			return MemberReqTypeEnum.JoinGroup;
		case 5:
			return MemberReqTypeEnum.MobileSignUp;
		case 6:
			return MemberReqTypeEnum.MobileSetupEmail;
		case 7:
			return MemberReqTypeEnum.BindingPhoneNumber;
		case 8:
			return MemberReqTypeEnum.FacebookSignUp;
		case 9:
			return MemberReqTypeEnum.GoogleSignUp;
		case 10:
			return MemberReqTypeEnum.AddBuddy;
		case 11:
			return MemberReqTypeEnum.BindingEmail;
		case 12:
			return MemberReqTypeEnum.WeixinSignUp;
		case 13:
			return MemberReqTypeEnum.AppleSignUp;
		default:
			return null;
		}
	}

	/**
	 * valueOf needs the exact constant name, such as "SignUp". An unknown name throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	public static MemberReqTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	/**
	 * Compares declaration order; for example, JoinGroup (4) is above SignUp (2).
	 */
	public boolean above(MemberReqTypeEnum obj) {
		return compareTo(obj) > 0;
	}

	public boolean below(MemberReqTypeEnum obj) {
		return compareTo(obj) < 0;
	}

	/**
	 * <p>Don't count the Unused.</p>
	 * @return index
	 */
	public int index() {
		for (int i = 0; i < MemberReqTypeEnum.allEnums.length; i++) {
			MemberReqTypeEnum enum_ = MemberReqTypeEnum.allEnums[i];
			if (enum_.name().equals(this.name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context c) {
		String ret = null;
		try {
			Resources resources = c.getResources();
			String[] namemap = resources.getStringArray(R.array.acc_memberreqtypeenum);
			// The index field, not index(), picks the entry, so entry 0 belongs to Unused_0 and
			// AddBuddy reads entry 10. A shorter array falls back to entry 0.
			if (this.index < namemap.length)
				ret = namemap[this.index];
			else
				ret = namemap[0];
		}
		catch (Exception e) {
			ret = "";
		}
		return ret;
	}
}
