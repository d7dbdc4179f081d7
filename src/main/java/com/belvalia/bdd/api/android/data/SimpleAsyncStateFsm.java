/*
 * Enumerates the states of an asynchronous operation and maps each to an integer code, a name and
 * a localized label. Code, constructor index and ordinal are equal for every constant, and
 * allEnums leaves out Unused_0 and drives index().
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SimpleAsyncStateFsm implements L10NEnum{
    Unused_0(0),
    Ready(1),
    Success(2),
    Fail(3),
    Duplicate(4),
    Invalid(5)
    ;
    /**
     * Action ordinals (Succeed 0 to invalidate 3) do not match state codes; for example, Success
     * is 2.
     */
    public static enum Action {
        Succeed,
        Failed,
        Duplicated,
        invalidate
    }

    private int index;
    private static SimpleAsyncStateFsm[] allEnums = {
        Ready,
		Success,
		Fail,
		Duplicate,
		Invalid
	};
    private SimpleAsyncStateFsm(int index) {
        this.index = index;
    }
    public static SimpleAsyncStateFsm[] getAllEnums() {
        return allEnums;
    }
    public int value() {
        return this.ordinal();
    }


    /**
     * Inverse of value() for 1 to 5; 0 and any other code give null.
     */
    public static SimpleAsyncStateFsm getEnum(int value) {
        switch(value) {
        case 1:
            return Ready;
        case 2:
            return Success;
        case 3:
            return Fail;
        case 4:
            return Duplicate;
        case 5:
            return Invalid;
        }
        return null;
    }
    public static SimpleAsyncStateFsm getEnum(String name) {
        return valueOf(name);
    }

    public boolean above(SimpleAsyncStateFsm sase) {
        return compareTo(sase) > 0;
    }
    public boolean below(SimpleAsyncStateFsm sase) {
        return compareTo(sase) < 0;
    }
    /**
     * Ready gives 0 and Invalid gives 4; Unused_0 is not in allEnums, so it throws.
     */
    public int index() {
        for (int i = 0; i < allEnums.length; i++ ) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] array = context.getResources().getStringArray(R.array.bdd_simpleasyncstatefsm);
            // An index past the end of the array falls back to entry 0, and any lookup failure
            // returns an empty string.
            if(this.index < array.length) {
                return array[this.index];
            } else {
                return array[0];
            }
        } catch(Exception ex) {
            ;// do nothing
        }
        return "";
    }
}
