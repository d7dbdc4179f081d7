/*
 * Lists user states with codes 1 to 8 plus a placeholder at 0, and maps them to and from ordinals,
 * names and labels from the acc_userstatefsm array. The nested Action enum names nine actions but
 * carries no codes or labels.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum UserStateFsm implements L10NEnum{
	Unused_0(0),
	New(1),
	Active(2),
	Suspended(3),
	Terminated(4),
	Locked(5),
	SetupProfile(6),
	Abandoned(7),
	IdleLocked(8),
	;
	/**
	 * Leaves out Unused_0, so index() gives 0 for New and 7 for IdleLocked.
	 */
	private static UserStateFsm[] allEnums = {
		New,
		Active,
		Suspended,
		Terminated,
		Locked,
		SetupProfile,
		Abandoned,
		IdleLocked,
	};

	public enum Action {
		Activate,
		Verify,
		Abandon,
		Terminate,
		Suspend,
		Resume,
		Lock,
		IdleLock,
		Unlock,
	}

	public static UserStateFsm[] getAllEnums() {
		return allEnums;
	}

	public int value() {
		return this.ordinal();
	}

	public static UserStateFsm getEnum(int value) {
		switch (value) {
			case 1:
				return New;
			case 2:
				return Active;
			case 3:
				return Suspended;
			case 4:
				return Terminated;
			case 5:
				return Locked;
			case 6:
				return SetupProfile;
			case 7:
				return Abandoned;
			case 8:
				return IdleLocked;
		}
		return null;
	}

	public static UserStateFsm getEnum(String name) {
		return UserStateFsm.valueOf(name);
	}

	/**
	 * Compares declaration order, so Active.above(New) is true and every state is above Unused_0.
	 */
	public boolean above(UserStateFsm enumValue) {
		return this.compareTo(enumValue) > 0;
	}

	public boolean below(UserStateFsm enumValue) {
		return this.compareTo(enumValue) < 0;
	}

	private int index;
	UserStateFsm(int index) {
		this.index = index;
	}

	public int index() {
		for(int i = 0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.acc_userstatefsm);
			// Uses the constructor code, not index(), so Locked reads names[5]. A short array
			// gives names[0], and any failure gives an empty string.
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
