/*
 * Defines the request states with a numeric code, lookups by code or by name, ordering checks and
 * a localized label read from a string-array resource. For each constant the code, the ordinal and
 * the constructor index are the same number, while getAllEnums and index() leave out Unused_0.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;

import java.util.ArrayList;
import java.util.List;

public enum ReqStateFsm implements com.ralvovo.ama.data.L10NEnum {
	Unused_0(0),
	Processing(1),
	Expired(2),
	Cancelled(3);

	public enum Action {
		Expire,
		Cancel
	}
	
	/**
	 * Holds Processing, Expired and Cancelled in that order, and index() returns a position in
	 * this array, so Expired gives 1 while value() gives 2.
	 */
	private final static ReqStateFsm[] allEnums;
	static {
		List<ReqStateFsm> list = new ArrayList<ReqStateFsm>();
		list.add(Processing);
		list.add(Expired);
		list.add(Cancelled);
		allEnums = list.toArray(new ReqStateFsm[0]);
	}
	
	public static ReqStateFsm[] getAllEnums() {
		return allEnums;
	}
	
	private ReqStateFsm(int index) {
		this.index = index;
	}

	private int index;

	public int value() {
		return this.ordinal();
	}

	public static ReqStateFsm getEnum(int value) {
		switch (value) {
		case 1:
			return Processing;
		case 2:
			return Expired;
		case 3:
			return Cancelled;
		}
		// Any other code, including 0, yields null.
		return null;
	}

	public static ReqStateFsm getEnum(String name) {
		return ReqStateFsm.valueOf(name);
	}
	
	/**
	 * Comparison follows declaration order, so Cancelled is above Processing.
	 */
	public boolean above(ReqStateFsm item) {
		return compareTo(item) > 0;
	}

	public boolean below(ReqStateFsm item) {
		return compareTo(item) < 0;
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
			String[] items = context.getResources().getStringArray(R.array.rms_reqstatefsm);
			
			// Uses the constructor field, not index(), so Expired reads items[2]. An index past
			// the array falls back to items[0], and any failure, such as a missing resource,
			// returns an empty string.
			if (index < items.length) {
				return items[index];
			} else {
				return items[0];
			}
		} catch (Exception e) {
			return "";
		}
	}
}
