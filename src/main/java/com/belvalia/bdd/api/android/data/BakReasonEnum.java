/*
 * Lists the reasons with localized labels. Each constant keeps its declared number, which equals
 * its ordinal, and toString(Context) uses that number to pick a label from the bdd_bakreasonenum
 * string array. Unused_0 fills slot 0 but is left out of allEnums, so getEnum(0) returns null and
 * index() throws for it.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BakReasonEnum implements L10NEnum
{
	Unused_0(0),
	ReNew(1),
	Expired(2),
	TenantDeleted(3),
	UserTerminated(4);

	private static BakReasonEnum[] allEnums = new BakReasonEnum[]{ReNew, Expired, TenantDeleted, UserTerminated};

	private int index;
	private BakReasonEnum(int index) {
		this.index = index;
	}

	public static BakReasonEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context ctx) {
		String[] buf = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i) {
			buf[i] = allEnums[i].toString(ctx);
		}

		return buf;
	}

	public int value() {
		return this.ordinal();
	}

	public static BakReasonEnum getEnum(int index) {
		switch(index) {
			case 1:
				return ReNew;
			case 2:
				return Expired;
			case 3:
				return TenantDeleted;
			case 4:
				return UserTerminated;

		}
		return null;
	}

	public static BakReasonEnum getEnum(String name) {
		return BakReasonEnum.valueOf(name);
	}

	public boolean above(BakReasonEnum _enum) {
		return this.compareTo(_enum) > 0;
	}

	public boolean below(BakReasonEnum _enum) {
		return this.compareTo(_enum) < 0;
	}

	/**
	 * Returns the position in allEnums, which is one less than value(): ReNew gives 0 and
	 * UserTerminated gives 3.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(name())) {
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}
	
	@Override
	public String toString(Context ctx) {
		try {
            String[] localizedString = ctx.getResources().getStringArray(R.array.bdd_bakreasonenum);
			// If the array is shorter than index, the first label is used instead; an empty array
			// throws, and the catch then returns "".
			return this.index < localizedString.length ? localizedString[this.index] : localizedString[0];
		} catch (Exception e) {
			return "";
		}
	}
}
