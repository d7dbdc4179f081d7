/*
 * Maps monthly repeat codes 1 and 2 to ByWeekDay and ByMonthDay and to labels in the
 * rms_monthtypeenum string array. Unused_0 occupies ordinal 0, so each constant's ordinal equals
 * its stored index and value() agrees with the constructor argument. allEnums leaves Unused_0 out,
 * so the localized name list and index() see two entries.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MonthTypeEnum implements L10NEnum{
    Unused_0(0),
    ByWeekDay(1),
    ByMonthDay(2)
    ;

    private static MonthTypeEnum[] allEnums = {
        ByWeekDay, ByMonthDay
    };

    private int index;

    private MonthTypeEnum(int index){
        this.index = index;
    }

    public static MonthTypeEnum[] getAllEnums(){
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context) {
        String[] retval = new String[allEnums.length];

        for(int i = 0; i < allEnums.length; ++i) {
            retval[i] = allEnums[i].toString(context);
        }

        return retval;
    }

    public int value(){
        return this.ordinal();
    }

    /**
     * Code 0 and anything above 2 give null, so Unused_0 cannot be reached this way.
     */
    public static MonthTypeEnum getEnum(int value){
        switch(value){ 
            case 1:
                return MonthTypeEnum.ByWeekDay;
            case 2:
                return MonthTypeEnum.ByMonthDay;
            default: 
                return null;
        }
    }

    public static MonthTypeEnum getEnum(String value){
        return MonthTypeEnum.valueOf(value);
    }

    public boolean above(MonthTypeEnum other){
        return compareTo(other)>0;
    }
    public boolean below(MonthTypeEnum other){
        return compareTo(other)<0;
    }
    /**
     * Returns the position in allEnums, not the code: ByWeekDay gives 0 though its value is 1, and
     * Unused_0 throws.
     */
    public int index() {
        for(int i=0; i<allEnums.length; ++i) {
            if(allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            String[] nameList =  context.getResources().getStringArray(R.array.rms_monthtypeenum);

            // The array position equals the code, so entry 0 of the resource belongs to Unused_0
            // and also serves as the fallback for out-of-range indexes.
            if(index < nameList.length) {
                return nameList[index];
            } else {
                return nameList[0];
            }
        } catch(Exception e) {
            return "";
        }
    }
}
