/*
 * Lists the actions recorded when a leave request is signed, each tied to an int code and to a
 * localized label from a string-array resource. The index field runs 0 to 7 in declaration order,
 * so it matches the ordinal. allEnums holds every constant except Unused_0. getEnum(int) looks a
 * constant up by code, getEnum(String) by name, and index() by position in allEnums.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveReqSignActionEnum implements L10NEnum {

    Unused_0(0), 
    Submitted(1), 
    Approved(2), 
    Rejected(3), 
    Escalated(4), 
    Cancelled(5), 
    Withdrawing(6), 
    Withdrawn(7); 

    /**
     * Excludes Unused_0, so getAllEnums and getAllEnumLocalizedName give seven entries, and each
     * constant's position here is one less than its code.
     */
    private static LeaveReqSignActionEnum[] allEnums = {
        Submitted, 
        Approved, 
        Rejected, 
        Escalated, 
        Cancelled, 
        Withdrawing, 
        Withdrawn, 
    };

    private int index;

    private LeaveReqSignActionEnum(int index) {
        this.index = index;
    }

    public static LeaveReqSignActionEnum[] getAllEnums() {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] localizedNames = new String[allEnums.length];
        for(int i = 0; i < allEnums.length; i++){
            localizedNames[i] = allEnums[i].toString(context);
        }

        return localizedNames;
    }

    public int value() { return this.ordinal(); }
    /**
     * Maps codes 1 to 7; 0 and any other value fall through the switch and return null.
     */
    public static LeaveReqSignActionEnum getEnum(int value) {
        LeaveReqSignActionEnum r = null;
        switch(value) {
            
            case 1:
                r = Submitted;
                break;
            
            case 2:
                r = Approved;
                break;
            
            case 3:
                r = Rejected;
                break;
            
            case 4:
                r = Escalated;
                break;
            
            case 5:
                r = Cancelled;
                break;
            
            case 6:
                r = Withdrawing;
                break;
            
            case 7:
                r = Withdrawn;
                break;
            
        }
        return r;
    }
    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static LeaveReqSignActionEnum getEnum(String value) { return valueOf(value);}
    public boolean above(LeaveReqSignActionEnum target) {
        return this.compareTo(target) > 0;
    }
    public boolean below(LeaveReqSignActionEnum target) {
        return this.compareTo(target) < 0;
    }



    /**
     * Returns the position in allEnums: Approved gives 1 here but 2 from value(). Unused_0 is not
     * in the table and reaches the exception.
     */
    public int index() {
        int i = 0;
        for(i = 0; i < allEnums.length; i++) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] localizedNames = 
                context.getResources().getStringArray(R.array.lve_leavereqsignactionenum);
            // Uses the index field, not index(), so Approved reads element 2. An index past the
            // array's end falls back to element 0, and any failure, such as a null context,
            // returns an empty string.
            if (index < localizedNames.length) {
                return localizedNames[index];
            } else {
                return localizedNames[0];
            }
        } catch (Exception e) {
            return "";
        }
    }
}
