/*
 * Processing states for merging missed punches, with localized names. All five constants appear in
 * allEnums in declaration order, so the ordinal, value(), index(), the stored index and the
 * getEnum(int) code all agree; for example, Failed is 3 under each.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MergePunchMissStateFsm implements L10NEnum {
	Init(0)
	, Processing(1)
	, Succeed(2)
	, Failed(3)
	, Ignored(4);

	private static MergePunchMissStateFsm[] allEnums =
		                                      new MergePunchMissStateFsm[] {
	      Init
	, Processing
	, Succeed
	, Failed
	, Ignored
	};	// MergePunchMissStateFsm

	public static MergePunchMissStateFsm[] getAllEnums() {
		return allEnums;
	}

	private int index;
	MergePunchMissStateFsm(int index) {
		this.index = index;
	}

	public int value() {
		return ordinal();
	}

	public static MergePunchMissStateFsm getEnum(int value) {
		switch (value) {
		case 0: return Init;
		case 1: return Processing;
		case 2: return Succeed;
		case 3: return Failed;
		case 4: return Ignored;
		}	// switch
		// Codes outside 0 to 4 return null, whereas getEnum(String) throws for an unknown or null
		// name, as valueOf does.
		return null;
	}

	public static MergePunchMissStateFsm getEnum(String name) {
		return MergePunchMissStateFsm.valueOf(name);
	}

	/**
	 * Ordering follows declaration order, so Succeed.above(Processing) is true; a null argument
	 * throws.
	 */
	public boolean above(MergePunchMissStateFsm e) {
		return this.compareTo(e) > 0;
	}

	public boolean below(MergePunchMissStateFsm e) {
		return this.compareTo(e) < 0;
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
	public String toString(Context context) {
		try {
			String[] names = context.getResources().getStringArray(R.array.ccn_mergepunchmissstatefsm);
			// A resource array with fewer than five entries makes the later states fall back to
			// element 0.
			if (this.index < names.length) {
				return names[this.index];
			}
			return names[0];
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Five actions, Process through Ignore, kept as a nested enum; nothing in this type maps them
	 * to states.
	 */
	public enum Action {
      Process
		, Success
		, Fail
		, Bypass
		, Ignore
	};
} // public enum MergePunchMissStateFsm
