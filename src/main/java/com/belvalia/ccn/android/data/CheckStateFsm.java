/*
 * Lists the states of a check, Init through Queueing, with codes 0 to 5 and localized names, plus
 * a nested Action enum of six actions. Unlike the other enums here, allEnums includes the code-0
 * constant, so index(), value() and the constructor index all agree.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 
 * FSM for check state
 * 
 */
public enum CheckStateFsm implements L10NEnum {
	Init(0), 
	Processing(1), 
	Success(2), 
	Failed(3), 
	Ignored(4), 
	Queueing(5);

	private int index;

	private static CheckStateFsm allEnums[] = { Init, Processing, Success, Failed, Ignored, Queueing }; 

	public static CheckStateFsm[] getAllEnums() {
		return allEnums;
	}

	private CheckStateFsm(int index) {
		this.index = index;
	}

	public int value() { 
		return ordinal(); 
	}

	public static CheckStateFsm getEnum(int value) {
		switch (value) {
		case 0: return Init;
		case 1: return Processing;
		case 2: return Success;
		case 3: return Failed;
		case 4: return Ignored;
		case 5: return Queueing;
		}
		// Any number outside 0 to 5 gives null.
		return null;
	}

	public static CheckStateFsm getEnum(String s) {
		return valueOf(s);
	}

	public boolean above(CheckStateFsm item) {
		return this.compareTo(item) > 0;
	}

	public boolean below(CheckStateFsm item) {
		return this.compareTo(item) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++)

			if (allEnums[i].name().equals(this.name())) {
				return i;
			}

		throw new RuntimeException("can't find enum index...");

	}

	@Override
	public String toString(Context ctx) {
		try {
			Resources resources = ctx.getResources();
			String[] ssT = resources.getStringArray(R.array.ccn_checkstatefsm);
			// For example, Failed reads entry 3 of ccn_checkstatefsm. A shorter array falls back
			// to entry 0, and any exception gives the empty string.
			return index < ssT.length ? ssT[index] : ssT[0];
		} catch (Exception e) {
		}
		return "";
	}

	public enum Action {
		Queue, Process, Success, Fail, Ignore, Retry
	}
}
