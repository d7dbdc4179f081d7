/*
 * Attendance states, each with a numeric code and a localized label. Unused_0 holds code 0 but is
 * left out of allEnums. So lists built from allEnums start at Normal, getEnum(0) returns null, and
 * index() throws for Unused_0.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AttendStateEnum implements L10NEnum {
    Unused_0(0),
    Normal(1),
    Absent(2),
    LateArrival(3),
    EarlyDeparture(4),
    LateEarly(5);
    private int index;
    private AttendStateEnum(int index){
        this.index = index;
    }

    private static AttendStateEnum[] allEnums = {
        Normal,
        Absent,
        LateArrival,
        EarlyDeparture,
        LateEarly,
    };

    public static AttendStateEnum[] getAllEnums() {
        return allEnums;
    }

    /**
     * Labels come back in allEnums order; an entry is "" if its lookup fails.
     */
    public static String[] getAllEnumLocalizedName(Context ctx) {
        String[] re = new String[allEnums.length];
        for (int i = 0; i < re.length; i++) {
            re[i] = allEnums[i].toString(ctx);
        }
        return re;
    }
        public int value(){
            return this.ordinal();
    }
     
        public static AttendStateEnum getEnum(int value){
            switch(value){
             
                case 1:
                    return Normal;
                case 2:
                    return Absent;
                case 3:
                    return LateArrival;
                case 4:
                    return EarlyDeparture;
                case 5:
                    return LateEarly;
            }
            return null;
        }
     
        public static AttendStateEnum getEnum(String name) {
            return valueOf(name);
        }


    /**
     * Order follows declaration, so every real state is above Unused_0.
     */
    public boolean above(AttendStateEnum attendstateenum){
        return this.compareTo(attendstateenum) > 0;
    }
    public boolean below(AttendStateEnum attendstateenum){
        return this.compareTo(attendstateenum) < 0;
    }

    /**
     * Position in allEnums, one less than value(): Normal gives 0 while value() gives 1.
     */
    public int index() {
        for(int i = 0; i < allEnums.length ; i++){
            if(allEnums[i].name().equals(this.name())){
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
        String temp = "";
        try {
            String[] array = ctx.getResources().getStringArray(R.array.lvs_attendstateenum);
            // Labels are read by code, so entry 0 of the array belongs to Unused_0 and Normal
            // reads entry 1.
            temp = index < array.length ? array[index] : array[0];
        } catch (Exception e) {
        }
        return temp;
    }
}
