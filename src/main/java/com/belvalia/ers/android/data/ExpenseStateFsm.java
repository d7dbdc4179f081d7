/*
 * Maps expense workflow states to stable integer codes and to localized display labels loaded from
 * an Android string-array resource. Each constant's constructor code equals its ordinal, so
 * value(), index() and getEnum(int) agree for all ten states. above() and below() order states by
 * declaration, and toString(Context) reads the label at the constant's code. A nested Action enum
 * lists action names alongside the states.
 */
package com.belvalia.ers.android.data;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ExpenseStateFsm implements L10NEnum {
    Drafted(0),
    Submitted(1),
    Approved(2),
    Rejected(3),
    Escalated(4),
    Cancelled(5),
    Withdrawn(6),
    Paid(7),
    CancelledByApplicant(8),
    Withdrawing(9),;

    /**
     * Lists every state in declaration order, so a state's position here equals its ordinal;
     * index() depends on that match.
     */
    private static ExpenseStateFsm[] allEnums = new ExpenseStateFsm[] { 
        Drafted, 
        Submitted, 
        Approved, 
        Rejected, 
        Escalated, 
        Cancelled, 
        Withdrawn, 
        Paid, 
        CancelledByApplicant, 
        Withdrawing, 
    };
    
    /** All Action */
    public static enum Action {
        Submit, 
        Approve, 
        AutoApprove, 
        Reject, 
        Resubmit, 
        Escalate, 
        Cancel, 
        Pay, 
        Withdraw, 
        AutoWithdraw, 
    }
    
    public static ExpenseStateFsm[] getAllEnums() {
        return allEnums;
    }

    private int index;

    ExpenseStateFsm(int index) {
        this.index = index;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Returns null for any code outside 0 to 9, so callers reading stored codes must handle a
     * missing state.
     */
    public static ExpenseStateFsm getEnum(int value) {
        switch (value) {
        case 0: return Drafted;
        case 1: return Submitted;
        case 2: return Approved;
        case 3: return Rejected;
        case 4: return Escalated;
        case 5: return Cancelled;
        case 6: return Withdrawn;
        case 7: return Paid;
        case 8: return CancelledByApplicant;
        case 9: return Withdrawing;
        }
        
        return null;
    }
    
    /**
     * Delegates to valueOf, which throws IllegalArgumentException for an unknown name and
     * NullPointerException for null.
     */
    public static ExpenseStateFsm getEnum(String name) {
        return ExpenseStateFsm.valueOf(name);
    }

    /**
     * Compares declaration order, e.g. Paid.above(Approved) is true because 7 > 2; reordering
     * constants changes these results.
     */
    public boolean above(ExpenseStateFsm fsm) {
        return (this.compareTo(fsm) > 0);
    }

    public boolean below(ExpenseStateFsm fsm) {
        return (this.compareTo(fsm) < 0);
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        String str = "";
        
        try {
            String[] arrEnums = context.getResources().getStringArray(R.array.ers_expensestatefsm);
            
            // Codes past the end of the resource array fall back to its first entry; with ten
            // labels, Withdrawing (9) still gets its own entry.
            if (index < arrEnums.length) {
                str = arrEnums[index];
            }
            else {
                str = arrEnums[0];
            }
        }
        catch (Exception ex) {
        }

        // Any failure while loading, such as a missing resource or an empty array, leaves the
        // empty string.
        return str;
    }
}
