/*
 * Compensation-request states with codes 0 to 4 equal to their ordinals, lookup by code and by
 * name, ordering by declaration, and localized names from a string array, plus a nested set of
 * action names.
 */
package com.belvalia.ots.android.data;

import android.content.Context;

import com.belvalia.ots.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CompReqStateFsm implements L10NEnum {
    Pending(0),
    Processing(1),
    Completed(2),
    Failed(3),
    Cancelled(4);

    private int index;
    CompReqStateFsm(int index) {
        this.index=index;
    }

    private static CompReqStateFsm[] allEnums = new CompReqStateFsm[]{
        Pending, Processing, Completed, Failed, Cancelled,
    };

    public static CompReqStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        return this.ordinal();
    }

    /**
     * Round-trips with value(); any code outside 0 to 4 gives null.
     */
    public static CompReqStateFsm getEnum(int value) {
        switch(value) {
            case 0:
                return Pending;
            case 1:
                return Processing;
            case 2:
                return Completed;
            case 3:
                return Failed;
            case 4:
                return Cancelled;
        }

        return null;
    }

    public static CompReqStateFsm getEnum(String key) {
        return valueOf(key);
    }

    /**
     * Declaration order runs Pending, Processing, Completed, Failed, Cancelled, so e.g. Failed is
     * above Completed.
     */
    public boolean above(CompReqStateFsm e) {
        return (this.compareTo(e) > 0);
    }

    public boolean below(CompReqStateFsm e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        for(int i=0;i<allEnums.length;i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new java.lang.RuntimeException("can't find enum index...");
    }

    /**
     * Codes beyond the array fall back to entry 0; a missing or empty array yields an empty
     * string.
     */
    public String toString(Context context) {
        try {
        	String[] texts = context.getResources().getStringArray(R.array.ots_compreqstatefsm);
			if (index < texts.length) {
				return texts[index];
			} else {
				return texts[0];
			}
        } catch (Exception e) {
        	return "";
        }
    }

    /**
     * Action names only; this enum links none of them to a state.
     */
    public enum Action {
        Start,
        Reset,
        Succeed,
        Fail,
        Cancel
    }
}
