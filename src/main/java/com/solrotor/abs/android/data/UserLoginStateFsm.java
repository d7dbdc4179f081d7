/*
 * States of a login account coded 1 to 5 plus an Unused_0 slot at 0, with a nested Action enum
 * naming operations on those states. States convert between code, name and list position and read
 * labels from abs_userloginstatefsm; no method here maps an action to a resulting state.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum UserLoginStateFsm implements L10NEnum {

	Unused_0(0),
	New(1),
	Active(2),
	PwdExpired(3),
	Inactive(4),
	Abandoned(5);

	private static UserLoginStateFsm[] allEnums = {
		New,
		Active,
		PwdExpired,
		Inactive,
		Abandoned,
	};

	private int index;

	private UserLoginStateFsm(int index)
	{
		this.index = index;
	}

	public static UserLoginStateFsm[] getAllEnums()
	{
		return allEnums;
	}

	public int value()
	{
		return this.ordinal();
	}
	
	/**
	 * Code 0 and out-of-range codes give null.
	 */
	public static UserLoginStateFsm getEnum(int value)
	{
		switch (value) {
		case 1:
			return New;
		case 2:
			return Active;
		case 3:
			return PwdExpired;
		case 4:
			return Inactive;
		case 5:
			return Abandoned;
		default:
			return null;
		}
	}
	
	public static UserLoginStateFsm getEnum(String name)
	{
		return valueOf(name);
	}	

	/**
	 * Compares declaration order, so Abandoned is above New; this ranks constants, not allowed
	 * transitions.
	 */
	public boolean above(UserLoginStateFsm another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(UserLoginStateFsm another)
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
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_userloginstatefsm);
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
	 * Bare constants with no code or label of their own, unlike the outer states.
	 */
	public enum Action
	{
		Activate,
		ExpirePwd,
		ResetPwd,
		Deactivate,
		Abandon
	}
}
