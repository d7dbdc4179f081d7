/*
 * Domain request states, each built with an int code equal to its declaration order, which doubles
 * as its position in a localized string array. getEnum(int) maps codes 1 to 5 back to states.
 * allEnums lists the five real states without Unused_0, and toString(Context) looks up each
 * state's localized label.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DomainReqStateFsm implements L10NEnum {
	// for reserve
	Unused_0(0),
	// 處理中
	Processing(1),
	// 成功
	Success(2),
	// 被拒絕
	Rejected(3),
	// 過期
	Expired(4),
	// 取消
	Cancelled(5);

    public static enum Action {
       Verify,
       Accept,
       Approve,
       Reject,
       Cancel,
       Expire;
    }

	// position in the localized string array
	private int index = -1;

	/**
	 * Unused_0 is left out, so positions here are one less than the codes: Processing is at 0
	 * although its code is 1.
	 */
	private static DomainReqStateFsm[] allEnums = {
		Processing,
		Success,
		Rejected,
		Expired,
		Cancelled
	};

	private DomainReqStateFsm(int value) {
		index = value;
	}

	public static DomainReqStateFsm[] getAllEnums() {
		return allEnums;
	}

	@Override
	public String toString(Context context) {
		try {
		    String[] ret = context.getResources().getStringArray(R.array.bdd_domainreqstatefsm);

		    // An index past the end of the array falls back to entry 0. Any exception, for example
		    // from a null context, gives "". With a three-entry array, Expired (index 4) returns
		    // ret[0].
		    if (this.index < ret.length) {
		        return ret[this.index];
		    }
		    return ret[0];

		} catch (Exception e) {
		    return "";
		}
	}

	/**
	 * ordinal matches the constructor code because the constants are declared in code order, for
	 * example Rejected gives 3.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Codes 0, negative numbers and anything above 5 all return null; Unused_0 is never returned.
	 */
	public static DomainReqStateFsm getEnum(int value) {
		switch (value) {
			case 1:
				return Processing;
			case 2:
				return Success;
			case 3:
				return Rejected;
			case 4:
				return Expired;
			case 5:
				return Cancelled;
		}

		return null;
	}

	public static DomainReqStateFsm getEnum(String name) {
		return DomainReqStateFsm.valueOf(name);
	}

    /**
     * The comparison follows declaration order, so Cancelled.above(Processing) is true. A null
     * argument makes compareTo throw.
     */
    public boolean above(DomainReqStateFsm obj) {
        return compareTo(obj) > 0;
    }

    public boolean below(DomainReqStateFsm obj) {
        return compareTo(obj) < 0;
    }

    /**
     * This is a linear search by name over allEnums. Unused_0 is not in allEnums, so for Unused_0
     * the loop ends and the exception below is thrown.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }

        //never come to here
        throw new RuntimeException("can't find enum index...");
    }

}
