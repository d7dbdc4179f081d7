/*
 * Verification states Unverified, Verifying and Verified coded 1 to 3, with Unused_0 at 0, plus a
 * nested Action enum of two verification steps. States convert between code, name and list
 * position and take labels from abs_verifiedstatefsm.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum VerifiedStateFsm implements L10NEnum {

	Unused_0(0),
	Unverified(1),
	Verifying(2),
	Verified(3);

	private static VerifiedStateFsm[] allEnums = {
		Unverified,
		Verifying,
		Verified,
	};

	private int index;

	private VerifiedStateFsm(int index)
	{
		this.index = index;
	}

	public static VerifiedStateFsm[] getAllEnums()
	{
		return allEnums;
	}

	public int value()
	{
		return this.ordinal();
	}
	
	public static VerifiedStateFsm getEnum(int value)
	{
		switch (value) {
		case 1:
			return Unverified;
		case 2:
			return Verifying;
		case 3:
			return Verified;
		default:
			return null;
		}
	}
	
	/**
	 * Throws IllegalArgumentException for names not declared here.
	 */
	public static VerifiedStateFsm getEnum(String name)
	{
		return valueOf(name);
	}	

	/**
	 * Declaration order puts Verified above Verifying and Unverified.
	 */
	public boolean above(VerifiedStateFsm another)
	{
		return this.compareTo(another) > 0;
	}

	public boolean below(VerifiedStateFsm another)
	{
		return this.compareTo(another) < 0;
	}

	/**
	 * Verifying returns 1 here against a code of 2.
	 */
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
			String[] strArray = ctx.getResources().getStringArray(R.array.abs_verifiedstatefsm);
			// Verified reads entry 3; a shorter array falls back to entry 0.
			if (index < strArray.length) {
				return strArray[index];
			} else {
				return strArray[0];
			}
		} catch (Exception ex) {
			return "";
		}
	}

	public enum Action
	{
		StartVerify,
		CompleteVerify
	}
}
