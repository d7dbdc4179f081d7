/*
 * Enumerates the lifecycle states of an app, New, Testing, Online and Offline, after an Unused_0
 * placeholder for code 0. The nested Action enum names four actions: SwitchTest, SwitchOn,
 * SwitchOff and ReNew. Each state stores a code that getEnum(int) maps back and that
 * toString(Context) uses as a position in the bdd_appstatefsm string array. allEnums omits
 * Unused_0, and index() searches that list.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AppStateFsm implements L10NEnum
{
    Unused_0(0),
    New(1),
    Testing(2),
    Online(3),
    Offline(4);

    AppStateFsm(int idx) {
        index = idx;
    }

    private static AppStateFsm[] allEnums = {
    	New,
    	Testing,
    	Online,
    	Offline
    };
    public static AppStateFsm[] getAllEnums() { return allEnums; }

    private int index;

    public int value() {
        return ordinal();
    }

    public static AppStateFsm getEnum(int v) {
        switch (v) {
        case 1:
            return New;
        case 2:
            return Testing;
        case 3:
            return Online;
        case 4:
            return Offline;
        default:
            return null;
        }
    }
    public static AppStateFsm getEnum(String v) {
        return AppStateFsm.valueOf(v);
    }
    /**
     * Ordering follows declaration position only, so Offline.above(Online) and
     * Testing.below(Online) are both true.
     */
    public boolean above(AppStateFsm v) { return this.compareTo(v) > 0; }
    public boolean below(AppStateFsm v) { return this.compareTo(v) < 0; }

    /**
     * Offline.index() is 3, one less than its code 4. Calling this on Unused_0 throws
     * RuntimeException.
     */
    public int index() {
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    // Falls back to the first resource entry when this index has none
    public String toString(Context mContext) {
        try {
            String[] enumValues = mContext.getResources().getStringArray(R.array.bdd_appstatefsm);
            int index = this.index;
            if(index < enumValues.length) {
                return enumValues[index];
            } else {
                return enumValues[0];
            }
        } catch(Exception e) {
            return "";
        }
    }

    /**
     * Plain constants with no code or label. Their ordinals run 0 to 3, and nothing in this enum
     * ties an action to a state.
     */
    public enum Action {
        SwitchTest,
        SwitchOn,
        SwitchOff,
        ReNew
    }
}
