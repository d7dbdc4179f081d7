/*
 * Membership status of a user relative to a domain, numbered 1 to 6, with Unused_0 holding 0.
 * allEnums lists the six real values and backs getAllEnums, getAllEnumLocalizedName and index().
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DomainMbrStatusEnum implements L10NEnum {
	Unused_0(0),
	NotUser(1),
	/**
	 * INVITEE is an existing user.
	 * 
	 */
	ExistingUser(2),
	Member(3),
	/**
	 * This user is requesting for joining this domain
	 * 
	 */
	RequestJoin(4),
	/**
	 * USER is invited, but not joined.
	 * 
	 */
	Invited(5),
	/**
	 * The user is blocked from this domain.
	 * 
	 */
	Blocked(6);

	private int index;

	private DomainMbrStatusEnum(int index) { this.index = index; }

	private static DomainMbrStatusEnum[] allEnums = {NotUser, ExistingUser, Member, RequestJoin, Invited, Blocked};

	public static DomainMbrStatusEnum[] getAllEnums() { return allEnums; }

	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] ss = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) ss[i] = allEnums[i]
				.toString(ctx);
		return ss;
	}

	/**
	 * Returns the ordinal, which equals the constructor number because the constants are declared
	 * in numeric order.
	 */
	public int value() { return ordinal(); }

	/**
	 * Numbers outside 1 to 6, including 0, yield null rather than Unused_0.
	 */
	public static DomainMbrStatusEnum getEnum(int v) {
		switch (v) {
			case 1 : return NotUser;
			case 2 : return ExistingUser;
			case 3 : return Member;
			case 4 : return RequestJoin;
			case 5 : return Invited;
			case 6 : return Blocked;
			default : return null;
		}
    }

	public static DomainMbrStatusEnum getEnum(String name) {
		return DomainMbrStatusEnum.valueOf(name);
	}

	/**
	 * Compares by declaration order, so Member.above(ExistingUser) is true.
	 */
	public boolean above(DomainMbrStatusEnum e) {
		return this.compareTo(e) > 0;
	}

	public boolean below(DomainMbrStatusEnum e) {
		return this.compareTo(e) < 0;
	}

	/**
	 * Gives the position within allEnums, one less than value(): NotUser gives 0 and Blocked gives
	 * 5, while Unused_0 throws.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Localized name from the string array, falling back to its first entry.
	 */
	@Override
	public String toString(Context context) {
		// Uses the constructor number as the position, not index(), so Invited reads entry 5.
		try {
			String[] values = context.getResources()
					.getStringArray(R.array.bdd_domainmbrstatusenum);
			return index < values.length ? values[index] : values[0];
		} catch (Exception e) {
			return "";
		}
	}
}
