/*
 * An enum of operation types that converts each constant to and from an int, a name and a
 * localized label. Every constant's constructor argument equals its declaration position, so
 * value() returns that same number. Unused_0 is left out of allEnums, so getEnum(int), getAllEnums
 * and getAllEnumLocalizedName never yield it, and index() throws for it. toString(Context) reads
 * the bdc_cassopstypeenum string array at the constructor argument.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CassOpsTypeEnum implements L10NEnum {
	Unused_0           		(0)
	,RebuildWall           		(1)
	,ClearNotif           		(2)
	,ClearTimeline         		(3)
	,ChangeNotifDomain          (4)
	,RemoveCommentLikeRead      (5)
	,ClearDomainNotif           (6)
	,MigrateTenantAppMap        (7)
	,ClearSvcItemComment        (8)	;
	private int index = 0;
	CassOpsTypeEnum(int index) {
		this.index = index;
	}

	/**
	 * This order fixes index(): RebuildWall is 0 and ClearSvcItemComment is 7, one below each
	 * constructor argument. getAllEnums returns this same array, so writing into it changes every
	 * later lookup.
	 */
	private static CassOpsTypeEnum[] allEnums = {
			RebuildWall,
			ClearNotif,
			ClearTimeline,
			ChangeNotifDomain,
			RemoveCommentLikeRead,
			ClearDomainNotif,
			MigrateTenantAppMap,
			ClearSvcItemComment
	};

	public static CassOpsTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		final int size = allEnums.length;
		String[] ret = new String[size];
		for (int i = 0; i < size; i++){
			ret[i] = allEnums[i].toString(context);
		}
		return ret;
	}

	public int value() {
		return this.ordinal();
	}

	public static CassOpsTypeEnum getEnum(int value) {
		switch(value) {
			case	1: return RebuildWall;
			case	2: return ClearNotif;
			case	3: return ClearTimeline;
			case	4: return ChangeNotifDomain;
			case	5: return RemoveCommentLikeRead;
			case	6: return ClearDomainNotif;
			case	7: return MigrateTenantAppMap;
			case	8: return ClearSvcItemComment;
			// 0 and any unknown number give null, not Unused_0, so callers must check for it.
			default: return null;
		}
	}

	public static CassOpsTypeEnum getEnum(String name)  {
		return CassOpsTypeEnum.valueOf(name);
	}

	/**
	 * above and below follow declaration order. A null argument throws NullPointerException from
	 * compareTo.
	 */
	public boolean above(CassOpsTypeEnum value) {
		return this.compareTo(value) > 0;
	}

	public boolean below(CassOpsTypeEnum value) { return this.compareTo(value) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		try {
			String[] arr = context.getResources().getStringArray(R.array.bdc_cassopstypeenum);
			// Uses the constructor argument rather than index(), so ClearNotif reads arr[2]. An
			// index past the end falls back to arr[0]. An empty array or a missing resource
			// throws, is caught, and gives an empty string.
			return (index < arr.length) ? arr[index] : arr[0];
		} catch(Exception e) {
			return "";
		}
	}
}
