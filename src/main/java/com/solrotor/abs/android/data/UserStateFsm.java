/*
 * Account states coded 1 to 8, with Unused_0 at 0, and a nested Action enum naming operations on
 * them. Each state stores its code, converts between code, name and list position, and reads a
 * label from abs_userstatefsm; no method here links an action to a state.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum UserStateFsm implements L10NEnum {

	Unused_0(0),
	New(1),
	Active(2),
	Suspended(3),
	Terminated(4),
	Locked(5),
	SetupProfile(6),
	Abandoned(7),
	IdleLocked(8);

	/**
	 * Eight states; IdleLocked sits at position 7 and code 8.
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

	private int index;

	private UserStateFsm(int index)
	{
		this.index = index;
	}

	public static UserStateFsm[] getAllEnums()
	{
		return allEnums;
	}

	public int value()
	{
		return this.ordinal();
	}
	
	/**
	 * Returns null for 0 and for codes above 8.
	 */
	public static UserStateFsm getEnum(int value)
	{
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
		default:
			return null;
		}
	}
	
	public static UserStateFsm getEnum(String name)
	{
		return valueOf(name);
	}	

	/**
	 * Orders by declaration position only: Locked is above Terminated.
	 */
	public boolean above(UserStateFsm another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(UserStateFsm another)
	{
		return this.compareTo(another) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context ctx) {
		try {
			// Any failure in the lookup returns an empty string.
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_userstatefsm);
			if (index < strArray.length) {
				return strArray[index];
			} else {
				return strArray[0];
			}
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * Plain constants without codes or labels.
	 */
	public enum Action
	{
		Activate,
		Verify,
		Abandon,
		Terminate,
		Suspend,
		Resume,
		Lock,
		IdleLock,
		Unlock
	}
}
