/*
 * Lists the flow states of a request as an enum whose declaration order is also its numeric value,
 * its position in allEnums and its slot in the rfa_requestflowstatefsm string array. getEnum turns
 * ints or names back into constants, above and below compare by declaration order, and
 * toString(Context) picks a localized label by index. Reordering or inserting constants therefore
 * shifts stored numbers, comparisons and labels all at once.
 */
package com.belvalia.rfa.android.data;

import android.content.Context;

import com.belvalia.rfa.R;
import com.ralvovo.ama.data.L10NEnum;

public enum RequestFlowStateFsm implements L10NEnum
{
    Init(0),
    Submitted(1),
    Approved(2),
    Rejected(3),
    Escalated(4),
    Cancelled(5),
    CancelledByApplicant(6),
    Closed(7),
    Withdrawing(8),
    Withdrawn(9);

    /**
     * Holds the constants in declaration order, the same order values() gives. getAllEnums returns
     * this array itself, so a caller that writes into it changes what index() and later callers
     * see.
     */
    private static RequestFlowStateFsm[] allEnums = new RequestFlowStateFsm[] {
        Init,
        Submitted,
        Approved,
        Rejected,
        Escalated,
        Cancelled,
        CancelledByApplicant,
        Closed,
        Withdrawing,
        Withdrawn,
    };

    /**
     * Set from each constant's argument, which here equals the constant's ordinal;
     * toString(Context) uses it as the array position.
     */
    private int index;

    RequestFlowStateFsm(int index)
    {
        this.index = index;
    }

    public static RequestFlowStateFsm[] getAllEnums()
    {
        return allEnums;
    }

    /**
     * Returns the ordinal, not the index field; the two agree only while each constant's argument
     * equals its declared position, as with Escalated, which has ordinal 4 and index 4.
     */
    public int value()
    {
        return ordinal();
    }

    /**
     * getEnum(4) returns Escalated; any value outside 0 to 9 falls to the default branch and
     * yields null, so callers must handle null.
     */
    public static RequestFlowStateFsm getEnum(int value)
    {
        switch (value)
        {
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
            case 7:
                return Closed;
            case 8:
                return Withdrawing;
            case 9:
                return Withdrawn;
            default:
                break;
        }

        return null;
    }

    /**
     * valueOf matches the exact constant name, such as "Closed"; an unknown name throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static RequestFlowStateFsm getEnum(String value)
    {
        return RequestFlowStateFsm.valueOf(value);
    }

    /**
     * compareTo follows declaration order, so Approved.above(Submitted) is true because 2 > 1, and
     * a state is neither above nor below itself.
     */
    public boolean above(RequestFlowStateFsm another)
    {
        return (compareTo(another) > 0);
    }

    public boolean below(RequestFlowStateFsm another)
    {
        return (compareTo(another) < 0);
    }

    /**
     * Names the moves between states; nothing in this enum maps an Action to a target state.
     */
    public static enum Action
    {
        Submit,
        Approve,
        AutoApprove,
        Reject,
        Resubmit,
        Escalate,
        Cancel,
        Close,
        Withdraw,
        AutoWithdraw
    }

    /**
     * Searches allEnums by name; each constant is in the array, so the exception is reached only
     * if the array stops listing some constant.
     */
    public int index()
    {
        for (int i=0; i<allEnums.length; i++)
        {
            if (allEnums[i].name().equals(name()))
            {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context)
    {
        // Any failure yields "", including a missing resource or an empty array, where values[0]
        // throws.
        try
        {
            final String[] values = context.getResources().getStringArray(R.array.rfa_requestflowstatefsm);
            if (index < values.length)
            {
                return values[index];
            }

            // Fall back to the first label when the resource array is shorter
            return values[0];
        }
        catch (Exception e)
        {
            return "";
        }
    }

}
