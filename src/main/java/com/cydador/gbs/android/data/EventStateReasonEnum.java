/*
 * Lists why an event reached its state, each reason with a resource index equal to its ordinal,
 * and converts between reasons, integers, names and localized labels. NA is included in allEnums,
 * so index(), value() and getEnum(int) agree for every constant.
 */
package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EventStateReasonEnum implements L10NEnum{
    NA(0),
    ReachMinQuantity(1),
    ReachClosingTime(2),
    ReachMaxQuantity(3),
    ManualDealComplete(4),
    ;

    private static EventStateReasonEnum[] allEnums = new EventStateReasonEnum[]{
    NA,
    ReachMinQuantity,
    ReachClosingTime,
    ReachMaxQuantity,
    ManualDealComplete,
    };
       
    public static EventStateReasonEnum[] getAllEnums(){
        return allEnums;    }
    
    /**
     * Builds one label per entry of allEnums, in that order; a reason whose lookup fails
     * contributes an empty string, not null.
     */
    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for(int i=0; i<allEnums.length; ++i){
            result[i] = allEnums[i].toString(context);
        }
        return result;
    
    }
    
    private int index;

    
    private EventStateReasonEnum(int index){
        this.index = index;
    }
    
    public int value() {
        return ordinal();
    }

    /**
     * Covers 0 to 4; any other number returns null rather than throwing.
     */
    public static EventStateReasonEnum getEnum(int value) {
        switch (value) {
            case 0:
                return NA;
            case 1:
                return ReachMinQuantity;
            case 2:
                return ReachClosingTime;
            case 3:
                return ReachMaxQuantity;
            case 4:
                return ManualDealComplete;
        }
        return null;
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static EventStateReasonEnum getEnum(String name) {
        return EventStateReasonEnum.valueOf(name);
    }

    /**
     * above and below compare declaration order, so ReachMaxQuantity is above ReachClosingTime.
     */
    public boolean above(EventStateReasonEnum ese) {
        return this.compareTo(ese) > 0;
    }

    public boolean below(EventStateReasonEnum ese) {
        return this.compareTo(ese) < 0;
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
        try{
            String[] values = context.getResources().getStringArray(R.array.gbs_eventstatereasonenum);
            // Reads the slot at the constructor index, so ManualDealComplete reads slot 4; too
            // short an array falls back to slot 0.
            if(index < values.length){
                return values[index];
            }else{
                return values[0];
            }
        }catch(Exception e){
            return "";
        }
    }

}
