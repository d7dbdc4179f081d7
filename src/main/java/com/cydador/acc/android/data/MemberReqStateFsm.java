/*
 * Lists the states of a member request, with Unused_0 in slot 0, and maps each state to a number
 * and a localized label. getEnum turns a number or a name into a state, and index() gives a
 * position that skips Unused_0. toString(Context) looks up the label in a string-array resource.
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberReqStateFsm implements L10NEnum {
	Unused_0(0),
	Processing(1),
	Success(2),
	Rejected(3),
	Expired(4),
	ExistingUser(5),
	Cancelled(6);

	public static enum Action {
		Succeed,
		UserExists,
		Reject,
		Expire,
		Cancel,
		;
	}

	/**
	 * Holds every state except Unused_0, in declaration order. getAllEnums returns this same
	 * array, so a caller that writes into it changes what index() finds.
	 */
	private static MemberReqStateFsm[] allEnums = new MemberReqStateFsm[] {
		MemberReqStateFsm.Processing,
		MemberReqStateFsm.Success,
		MemberReqStateFsm.Rejected,
		MemberReqStateFsm.Expired,
		MemberReqStateFsm.ExistingUser,
		MemberReqStateFsm.Cancelled,
	};

	public static MemberReqStateFsm[] getAllEnums() {
		return allEnums;
	}

	private int index;

	private MemberReqStateFsm(int index) {
		this.index = index;
	}

	/**
	 * ordinal() equals the constructor number for each constant here; for example, Rejected gives
	 * 3.
	 */
	public int value() {
		return ordinal();
	}

	public static MemberReqStateFsm getEnum(int value) {
		switch (value) {
		case 1:
			return MemberReqStateFsm.Processing;
		case 2:
			return MemberReqStateFsm.Success;
		case 3:
			return MemberReqStateFsm.Rejected;
		case 4:
			return MemberReqStateFsm.Expired;
		case 5:
			return MemberReqStateFsm.ExistingUser;
		case 6:
			return MemberReqStateFsm.Cancelled;
		default:
			return null;
		}
	}

	public static MemberReqStateFsm getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(MemberReqStateFsm obj) {
		return compareTo(obj) > 0;
	}

	public boolean below(MemberReqStateFsm obj) {
		return compareTo(obj) < 0;
	}

	/**
	 * <p>Don't count the Unused.</p>
	 * @return index
	 */
	public int index() {
		for (int i = 0; i < MemberReqStateFsm.allEnums.length; i++) {
			MemberReqStateFsm enum_ = MemberReqStateFsm.allEnums[i];
			if (enum_.name().equals(this.name())) {
				return i;
			}
		}

		// Unused_0 reaches this line, since allEnums leaves it out.
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context c) {
		String ret = null;
		try {
			Resources resources = c.getResources();
			String[] namemap = resources.getStringArray(R.array.acc_memberreqstatefsm);
			// An out-of-range number falls back to the first entry. An empty array makes that
			// lookup throw, and the method then returns an empty result.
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
