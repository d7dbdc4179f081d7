/*
 * Overtime request states, as an enum with an int code, a label from the ots_otreqstatefsm string
 * array, and ordering by declaration. All seven constants are in allEnums and each code equals its
 * ordinal, so value(), index() and the label lookup agree: Escalated is 3 in all three.
 * getEnum(int) maps 0 to 6 back and returns null for any other value. getEnum(String) relies on
 * valueOf, which throws for an unknown name.
 */
package com.belvalia.ots.android.data;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OtReqStateFsm implements L10NEnum {
	Submitted(0)
	,Approved(1)
	,Rejected(2)
	,Escalated(3)
	,Cancelled(4)
	,Withdrawing(5)
	,Withdrawn(6)
	;
	private static com.belvalia.ots.android.data.OtReqStateFsm[] allEnums = {
		Submitted
		,Approved
		,Rejected
		,Escalated
		,Cancelled
		,Withdrawing
		,Withdrawn
	};
	private int index;

	private OtReqStateFsm(
		int index
	) {
		this.index = index;
	}
	public static com.belvalia.ots.android.data.OtReqStateFsm[] getAllEnums() {
		return allEnums;
	}
	public int value() {
		return ordinal();
	}
	public static com.belvalia.ots.android.data.OtReqStateFsm getEnum(
		int value
	) {
		switch (value) {
			case 0:
				return Submitted;
			case 1:
				return Approved;
			case 2:
				return Rejected;
			case 3:
				return Escalated;
			case 4:
				return Cancelled;
			case 5:
				return Withdrawing;
			case 6:
				return Withdrawn;
			default:
				return null;
		}
	}
	public static com.belvalia.ots.android.data.OtReqStateFsm getEnum(
		String name
	) {
		return com.belvalia.ots.android.data.OtReqStateFsm.valueOf(name);
	}

	/**
	 * Compares declaration order, so Withdrawn is above Submitted; a null argument throws.
	 */
	public boolean above(final OtReqStateFsm other) {
		return compareTo(other) > 0;
	}

	public boolean below(final OtReqStateFsm other) {
		return compareTo(other) < 0;
	}

	/**
	 * Position of this constant within allEnums.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}
	public String toString(final Context context) {
		try {
			final String[] names = context.getResources().getStringArray(R.array.ots_otreqstatefsm);

			// An index past the array end falls back to names[0]; any exception, such as a null
			// context, yields an empty string.
			if (index < names.length) {
				return names[index];
			}
			return names[0];
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Six action names with no code of their own and no link to the states in this enum.
	 */
	public static enum Action {
		Approve
		,Reject
		,Escalate
		,Cancel
		,Withdraw
		,AutoWithdraw
		;
	}
}
