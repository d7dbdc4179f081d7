/*
 * Defines the kinds of app code as enum constants, each holding an int equal to its ordinal, and
 * converts between those ints, constant names and localized labels. getEnum(int) and value() map
 * numbers both ways. The allEnums array leaves out Unused_0, so an array position runs one below
 * the matching ordinal, and index() and getAllEnumLocalizedName follow that array order. Labels
 * are read from the bdc_appcodetypeenum string array, using the stored int as the position.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AppCodeTypeEnum implements L10NEnum {
	Unused_0(0),
	Album(1),
	Bill(2),
	Event(3),
	Note(4),
	Poll(5),
	Todo(6),
	File(7),
	BelvaLia(8),
	HumanResource(9),
	LeavePro(10),
	LeaveService(11),
	Expense(12),
	GroupBuying(13),
	ClockIn(14),
	Approval(15),
	Shift(16),
	Overtime(17),
	BelvaLiaManagement(18),
	Link(19),
	Bulletin(20),
	;

	/**
	 * Leaves out Unused_0, so Album sits at position 0 and every other constant sits at its
	 * ordinal minus one. index() and getAllEnumLocalizedName depend on this order.
	 */
	private static AppCodeTypeEnum allEnums[] = {Album, Bill, Event, Note, Poll, Todo, File, BelvaLia, HumanResource, LeavePro, LeaveService, Expense, GroupBuying, ClockIn, Approval, Shift, Overtime, BelvaLiaManagement, Link, Bulletin, };;

	private int index = 0;

	private AppCodeTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * Returns the shared array itself, so a caller that writes into it changes what index() and
	 * getAllEnumLocalizedName see.
	 */
	public static AppCodeTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] res = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			res[i] = allEnums[i].toString(context);
		}

		return res;
	}

	public int value() {
		return ordinal();
	}

	public static AppCodeTypeEnum getEnum(int i) {
		switch (i) {
			case 1:
				return Album;
			case 2:
				return Bill;
			case 3:
				return Event;
			case 4:
				return Note;
			case 5:
				return Poll;
			case 6:
				return Todo;
			case 7:
				return File;
			case 8:
				return BelvaLia;
			case 9:
				return HumanResource;
			case 10:
				return LeavePro;
			case 11:
				return LeaveService;
			case 12:
				return Expense;
			case 13:
				return GroupBuying;
			case 14:
				return ClockIn;
			case 15:
				return Approval;
			case 16:
				return Shift;
			case 17:
				return Overtime;
			case 18:
				return BelvaLiaManagement;
			case 19:
				return Link;
			case 20:
				return Bulletin;
			default:
				// Both 0 (Unused_0) and any value outside 1..20 give null.
				return null;
		}
	}

	public static AppCodeTypeEnum getEnum(String s) {
		return AppCodeTypeEnum.valueOf(s);
	}

	public boolean above(AppCodeTypeEnum piece) {
		return this.compareTo(piece) > 0;
	}

	public boolean below(AppCodeTypeEnum piece) {
		return this.compareTo(piece) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}

		// Reached only for Unused_0, the one constant missing from allEnums.
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] strings = context.getResources().getStringArray(R.array.bdc_appcodetypeenum);
			// An index past the end of the array, such as 20 with a 15-entry array, falls back to
			// entry 0. Any failure, such as a missing resource, yields an empty string.
			if (this.index < strings.length) {
				return strings[this.index];
			}
			else {
				return strings[0];
			}
		}
		catch (Exception e) {
			return "";
		}
	}

}
