/*
 * Defines the seven states of a punch approval flow and a nested Action enum, with conversions
 * between constants, integer codes, names and localized labels. Every constant is in allEnums in
 * declaration order, so value(), index() and the constructor index agree; for example, Escalated
 * is 4 in each. above() and below() compare declaration order, so Cancelled is above Rejected.
 */
package com.belvalia.ccn.android.data;

import android.content.Context;

import com.belvalia.ccn.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * States of the punch approval flow.
 */
public enum PunchFlowStateFsm
implements L10NEnum {

    Init(0),
    Submitted(1),
    Approved(2),
    Rejected(3),
    Escalated(4),
    Cancelled(5),
    /**
     * Comes after Cancelled and so has code 6; inserting a state earlier would renumber every
     * later code.
     */
    CancelledByApplicant(6),
    ;

    /**
     * Action has six constants, and nothing in this enum links them to particular states.
     */
    public enum Action {
        Submit,
        Approve,
        AutoApprove,
        Reject,
        Escalate,
        Cancel
    }

    private static PunchFlowStateFsm[] allEnums = new PunchFlowStateFsm[] {
    Init,
    Submitted,
    Approved,
    Rejected,
    Escalated,
    Cancelled,
    CancelledByApplicant,
    };
    private int index;

    private PunchFlowStateFsm(int index) {
        this.index = index;
    }

    public static PunchFlowStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Codes outside 0 to 6 return null.
     */
    public static PunchFlowStateFsm getEnum(int value) {
        switch (value) {
        case 0:
            return Init;
        case 1:
            return Submitted;
        case 2:
            return Approved;
        case 3:
            return Rejected;
        case 4:
            return Escalated;
        case 5:
            return Cancelled;
        case 6:
            return CancelledByApplicant;
        }

        return null;
    }

    public static PunchFlowStateFsm getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(PunchFlowStateFsm t) {
        return compareTo(t) > 0;
    }

    public boolean below(PunchFlowStateFsm t) {
        return compareTo(t) < 0;
    }

    // position of this constant in allEnums
    public int index() {
        // Linear search by name; because allEnums holds every constant in order, the result equals
        // ordinal().
        for (int i=0; i<allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }
        throw new RuntimeException( "can't find enum index..." );
    }

    @Override
    public String toString( Context context ) {
        try {
            String[] enumValues = context.getResources().getStringArray( R.array.ccn_punchflowstatefsm );
            // A missing resource or an empty array ends in the catch and returns an empty string;
            // a short array falls back to the first label.
            return index < enumValues.length ? enumValues[index] : enumValues[0];
        } catch (Exception e) {
            return "";
        }
    }
}
