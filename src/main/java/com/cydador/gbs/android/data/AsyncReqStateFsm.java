/*
 * Five request states, each with an int code equal to its declaration position, exposed as an
 * L10NEnum. Codes convert both ways through value and getEnum. Order comparisons follow
 * declaration order, and toString(Context) maps the code to an entry of a string-array resource.
 * The nested Action enum lists five action names; nothing here maps them to states.
 */
package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AsyncReqStateFsm implements L10NEnum {

	Pending(0),
	Processing(1),
	Completed(2),
	Failed(3),
	Cancelled(4);

	/**
	 * Holds all five constants in declaration order, so index() equals the ordinal for each one.
	 * getAllEnums returns this same array, so a caller that writes into it changes it for every
	 * caller.
	 */
	private static AsyncReqStateFsm[] allEnums = { Pending, Processing, Completed, Failed, Cancelled };
	private int index;
	AsyncReqStateFsm(int index) {
		this.index = index;
	}
	public static AsyncReqStateFsm[] getAllEnums() {
		return allEnums;
	}
	public int value() {
		return ordinal();
	}
	/**
	 * Inverse of value(): 3 gives Failed, and any code outside 0 to 4 gives null instead of
	 * throwing.
	 */
	public static AsyncReqStateFsm getEnum(int value) {
		switch(value) {
			case 0: return Pending;
			case 1: return Processing;
    	case 2: return Completed;
			case 3: return Failed;
    	case 4: return Cancelled;
		}
		return null;
	}
	/**
	 * Uses Enum.valueOf, so the name must match exactly, as in Failed; an unknown name throws
	 * IllegalArgumentException.
	 */
	public static AsyncReqStateFsm getEnum(String value) {
		return AsyncReqStateFsm.valueOf(value);
	}

  /**
   * Compares declaration order, so Failed.above(Completed) is true.
   */
  public boolean above(AsyncReqStateFsm arsf) {
      return compareTo(arsf) > 0;
  }

  public boolean below(AsyncReqStateFsm arsf) {
      return compareTo(arsf) < 0;
  }

	public int index() {
		for (int i=0; i<allEnums.length; i++) {
			if (allEnums[i].name().equals(name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] dispNames = context.getResources().getStringArray(R.array.gbs_asyncreqstatefsm);
			// Picks the entry at the constant's code and falls back to entry 0 when the array is
			// shorter; a missing resource or an empty array is caught and gives an empty string.
			return index<dispNames.length?dispNames[index]:dispNames[0];
		}
		catch (Exception e) {
			return "";
		}
	}

	public enum Action {
		Start, Reset, Succeed, Fail, Cancel
	}

}
