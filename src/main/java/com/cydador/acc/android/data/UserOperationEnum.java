/*
 * Lists user operations with codes 1 to 10 plus a placeholder at 0, and converts between
 * constants, numeric codes, names and localized labels. Codes come from ordinal(), so declaration
 * order fixes each code. The allEnums list skips the placeholder, so index() gives a zero-based
 * position one below the code. toString(Context), in contrast, looks labels up by the code itself
 * in the acc_useroperationenum string array.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserOperationEnum implements L10NEnum{
	Unused_0(0),
	ResetPassword(1),
	Activate(2),
	Suspend(3),
	Resume(4),
	Terminate(5),
	Delete(6),
	Create(7),
	SignUp(8),
	Abandon(9),
	Verify(10),
	;
	/**
	 * Leaves out Unused_0, so getAllEnums and getAllEnumLocalizedName never yield the placeholder;
	 * getAllEnums hands callers this same array, not a copy.
	 */
	private static UserOperationEnum[] allEnums = {
		ResetPassword,
		Activate,
		Suspend,
		Resume,
		Terminate,
		Delete,
		Create,
		SignUp,
		Abandon,
		Verify,
	};

	public static UserOperationEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] ret = new String[allEnums.length];
		for(int i = 0; i < allEnums.length; i++) {
			ret[i] = allEnums[i].toString(context);
		}

		return ret;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Code 0 and anything outside 1 to 10 give null, so Unused_0 is never returned here.
	 */
	public static UserOperationEnum getEnum(int value) {
		switch (value) {
			case 1:
				return ResetPassword;
			case 2:
				return Activate;
			case 3:
				return Suspend;
			case 4:
				return Resume;
			case 5:
				return Terminate;
			case 6:
				return Delete;
			case 7:
				return Create;
			case 8:
				return SignUp;
			case 9:
				return Abandon;
			case 10:
				return Verify;
		}
		return null;
	}

	public static UserOperationEnum getEnum(String name) {
		return UserOperationEnum.valueOf(name);
	}

	public boolean above(UserOperationEnum enumValue) {
		return this.compareTo(enumValue) > 0;
	}

	public boolean below(UserOperationEnum enumValue) {
		return this.compareTo(enumValue) < 0;
	}

	private int index;
	UserOperationEnum(int index) {
		this.index = index;
	}

	/**
	 * Position in allEnums: Suspend gives 2 while value() gives 3. Unused_0 is absent from the
	 * list, so it reaches the throw.
	 */
	public int index() {
		for(int i = 0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.acc_useroperationenum);
			// Uses the constructor code, not index(), so Suspend reads names[3]. An array shorter
			// than the code falls back to the first label. An empty array or a missing resource
			// ends in the catch and yields an empty string.
			if(this.index < names.length) {
				return names[this.index];
			}
			else {
				return names[0];
			}
		}
		catch(Exception e) {
		}
	    return "";
	}

}
