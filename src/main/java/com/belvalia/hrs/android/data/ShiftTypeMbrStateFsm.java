/*
 * Enumerates three membership states with codes 0 to 2 and converts between those codes, names and
 * localized labels read from the hrs_shifttypembrstatefsm string array.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ShiftTypeMbrStateFsm implements L10NEnum {
	Pending(0),
	Active(1),
	Inactive(2);
	public static enum Action {
		CutOver
	}
	
	private int index;
	/**
	 * Lists every constant in declaration order, so index() equals ordinal() for this enum.
	 */
	private static ShiftTypeMbrStateFsm[] allEnums = {
		Pending, Active, Inactive
	};
	
	ShiftTypeMbrStateFsm (int index) {
		this.index = index;
	}

	public static ShiftTypeMbrStateFsm[] getAllEnums() {
		return allEnums;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Returns null for any code outside 0 to 2.
	 */
	public static ShiftTypeMbrStateFsm getEnum(int value) {
		switch (value) {
		case 0:
			return Pending;
		case 1:
			return Active;
		case 2:
			return Inactive;
		}
		return null;
	}

	/**
	 * valueOf throws IllegalArgumentException on an unknown name.
	 */
	public static ShiftTypeMbrStateFsm getEnum(String name) {
		return ShiftTypeMbrStateFsm.valueOf(name);
	}

	public boolean above(ShiftTypeMbrStateFsm other) {
		return this.compareTo(other) > 0;
	}

	public boolean below(ShiftTypeMbrStateFsm other) {
		return this.compareTo(other) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Reads the label at the constant's code, so Active reads slot 1. A shorter array falls back
	 * to slot 0, and any exception yields an empty string.
	 */
	@Override
	public String toString(Context context) {
		try {
			Resources res = context.getResources();
			String[] displays = res.getStringArray(
				R.array.hrs_shifttypembrstatefsm
			);
			if (index < displays.length) {
				return displays[index];
			}
			return displays[0];
		} catch (Exception e) {}
		return "";
	}
}
