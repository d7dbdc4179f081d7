/*
 * Enumerates leave reasons, maps integer codes to constants, and localizes each constant through a
 * string-array resource indexed by its code.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveTypeEnum implements L10NEnum {
Unused_0(0), UserLeave(1), AdminRemove(2), AdminBlock(3), TerminateAccount(4), DomainDeleted(5);

	private int index;

	private LeaveTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Unused_0 is left out, so getAllEnums, getAllEnumLocalizedName and index() cover only the
	 * five real reasons, and index() on Unused_0 throws.
	 */
	private static LeaveTypeEnum[] allEnums = {
		UserLeave, AdminRemove, AdminBlock, TerminateAccount, DomainDeleted
	};

	public static LeaveTypeEnum[] getAllEnums() {
		return allEnums;
	}


	public static String[] getAllEnumLocalizedName(Context context) {
		String[] enumLocalizeNames = new String[allEnums.length];
		for (int i=0; i<allEnums.length; i++) {
			enumLocalizeNames[i] = allEnums[i].toString(context);
		}
		return enumLocalizeNames;
	}

	/**
	 * Declaration order matches the codes, so the ordinal equals the code; for example, AdminBlock
	 * gives 3.
	 */
	public int value() {
		return this.ordinal();
	}


	/**
	 * Code 0 and any code outside 1 to 5 return null.
	 */
	public static LeaveTypeEnum getEnum(int i) {
		switch (i) {
		case 1: return UserLeave;
		case 2: return AdminRemove;
		case 3: return AdminBlock;
		case 4: return TerminateAccount;
		case 5: return DomainDeleted;
		default: return null;
		}
	}

	public static LeaveTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(LeaveTypeEnum other) {
		return this.compareTo(other) > 0;
	}

	public boolean below(LeaveTypeEnum other) {
		return this.compareTo(other) < 0;
	}

	/**
	 * Returns the position in allEnums, which is one less than the code; for example, UserLeave
	 * gives 0.
	 */
	public int index() {
		for (int i=0; i<allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}
	
	@Override
	public String toString(Context context) {
		try {
			String[] resStrArr = context.getResources().getStringArray(R.array.bdd_leavetypeenum);
			// A code past the array end falls back to the first entry; an empty array or a missing
			// resource ends in the catch and returns an empty string.
			if (this.index < resStrArr.length) {
				return resStrArr[this.index];
			} else {
				return resStrArr[0];
			}
		} catch (Exception ex) {
			return "";
		}
	}
}
