/*
 * Gives async task types integer codes and localized names. The Unused_4 to Unused_9 constants
 * keep ordinals aligned with codes, so TimerCreateEmptyClockPunchReq has ordinal 10 and value()
 * returns 10. getEnum(int) maps 1 to 3 and 10 to 12 back, and returns null for 0, for 4 to 9 and
 * for any other code.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 
 * Async Type Enum
 * 
 */
public enum AsyncTypeEnum implements L10NEnum {
	Unused_0(0), TimerCreateMiss (1), ApiCreateMiss (2), 
	TimerArrangeClockPunchReq (3), 
	Unused_4(4), Unused_5(5), Unused_6 (6), Unused_7 (7), Unused_8(8), Unused_9(9),
	TimerCreateEmptyClockPunchReq (10),
	TimerCheckUnpunchedClockPunchReq (11),
	TimerCheckUnpunchedClockPunchReqByTimeSlot (12); 

	private int index;

	/**
	 * Excludes every Unused constant, so index() is not the code. TimerCreateEmptyClockPunchReq is
	 * at position 3 here while its value is 10, and index() on an Unused constant throws.
	 */
	private static AsyncTypeEnum allEnums[] = {TimerCreateMiss, ApiCreateMiss,
		TimerArrangeClockPunchReq,TimerCreateEmptyClockPunchReq,
		TimerCheckUnpunchedClockPunchReq,TimerCheckUnpunchedClockPunchReqByTimeSlot}; 

	public static AsyncTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] ns = new String[allEnums.length];

		for (int i = 0; i < allEnums.length; i++) {
			ns[i] = allEnums[i].toString(ctx);
		}

		return ns;
	}

	private AsyncTypeEnum(int index) {
		this.index = index;
	}

	public int value() { 
		return ordinal(); 
	}

	public static AsyncTypeEnum getEnum(int value) {
		switch (value) {
		case 1: return TimerCreateMiss;
		case 2: return ApiCreateMiss;
		case 3: return TimerArrangeClockPunchReq;

		case 10: 
			return TimerCreateEmptyClockPunchReq;
		case 11: 
			return TimerCheckUnpunchedClockPunchReq;
		case 12: 
			return TimerCheckUnpunchedClockPunchReqByTimeSlot;
		}
		return null;
	}

	public static AsyncTypeEnum getEnum(String s) {
		return valueOf(s);
	}

	public boolean above(AsyncTypeEnum item) {
		return this.compareTo(item) > 0;
	}

	public boolean below(AsyncTypeEnum item) {
		return this.compareTo(item) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++)
			if (allEnums[i].name().equals(this.name()))
				return i;
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context ctx) {
		try {
			Resources resources = ctx.getResources();
			String[] ssT = resources.getStringArray(R.array.ccn_asynctypeenum);
			// index is the code, so codes 10 to 12 need an array with at least 13 entries, and a
			// shorter one makes them show entry 0. Any exception, including one from an empty
			// array, yields the empty string.
			return index < ssT.length ? ssT[index] : ssT[0];
		} catch (Exception e) {
		}
		return "";
	}
}
