/*
 * Enumerates the workflow states with stored codes: Draft 1, Processing 2, and Approved through
 * CancelledByApplicant at 10 to 23. Each constant converts to and from its code and name and
 * fetches a localized label from a string array indexed by code. Unused_3 to Unused_9 keep codes
 * and ordinals equal, which value(), the label lookup and the above and below ordering all rely
 * on.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

/** Flow State
*/
public enum FlowStateEnum implements L10NEnum {
    Unused_0(0),
    Draft(1),
    Processing(2),
    Unused_3(3),
    Unused_4(4),
    Unused_5(5),
    Unused_6(6),
    Unused_7(7),
    Unused_8(8),
    Unused_9(9),
    Approved(10),
    Cancelled(11),
    Withdrawn(12),
    Waiting(13),
    Waiting2(14),
    Waiting3(15),
    Sleeping(16),
    Sleeping2(17),
    Sleeping3(18),
    Submitted(19),
    Escalated(20),
    Rejected(21),
    Withdrawing(22),
    CancelledByApplicant(23),
    ;

    /**
     * Omits every filler constant, so its order runs Draft, Processing, Approved and on;
     * getAllEnumLocalizedName follows this order, not the codes.
     */
    private static FlowStateEnum[] allEnums = {
        Draft,
        Processing,
        Approved,
        Cancelled,
        Withdrawn,
        Waiting,
        Waiting2,
        Waiting3,
        Sleeping,
        Sleeping2,
        Sleeping3,
        Submitted,
        Escalated,
        Rejected,
        Withdrawing,
        CancelledByApplicant,
    };

    public static FlowStateEnum[] getAllEnums() {return allEnums;}

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedNames = new String[allEnums.length];
        for(int i=0;i<(localizedNames.length);i++)
            localizedNames[i]=allEnums[i].toString(context);
        return localizedNames;
    }

    public int value() {return ordinal();}

    @Override
    public String toString(Context context) {
        try {
            String localizedNames[] = context.getResources().getStringArray(R.array.abs_flowstateenum);
            // Labels are read by code, so the array must hold 24 entries for CancelledByApplicant,
            // code 23, to get its own rather than entry 0.
            if (this.index < localizedNames.length)
                return localizedNames[this.index];
            return localizedNames[0];
        } catch (Exception e) {
            return "";
        }
    }

    public static FlowStateEnum getEnum(int value) {
        switch(value) {
        case 1: return Draft;
        case 2: return Processing;
        case 10: return Approved;
        case 11: return Cancelled;
        case 12: return Withdrawn;
        case 13: return Waiting;
        case 14: return Waiting2;
        case 15: return Waiting3;
        case 16: return Sleeping;
        case 17: return Sleeping2;
        case 18: return Sleeping3;
        case 19: return Submitted;
        case 20: return Escalated;
        case 21: return Rejected;
        case 22: return Withdrawing;
        case 23: return CancelledByApplicant;
        }
        // Codes 0, 3 to 9 and any value above 23 give null.
        return null;
    }

    public static FlowStateEnum getEnum(String value) {
        return valueOf(value);
    }

    public boolean above(FlowStateEnum state) {
        // Ordering is by declaration, so Rejected ranks above Approved and Submitted above
        // Sleeping3.
        return this.compareTo(state)>0;
    }

    public boolean below(FlowStateEnum state) {
        return this.compareTo(state)<0;
    }

    FlowStateEnum(int value) {
        this.index = value;
    }

    public int index() {
        // Returns the slot in allEnums: Approved gives 2 though its code is 10, and
        // CancelledByApplicant gives 15.
        for (int i=0;i<allEnums.length;i++)
            if(allEnums[i].name().equals(this.name()))
                return i;
        throw new RuntimeException("can't find enum index...");
    }

    private int index = 0;
}
