/*
 * Localizable enum of reminder lead times, from None through OneHour. A placeholder Unused_0 sits
 * at ordinal 0, so each ordinal matches the number passed to its constructor. getEnum maps numbers
 * and names back to constants, and toString(Context) picks a display string from a resource array
 * using that number.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReminderTypeEnum
implements L10NEnum {
    Unused_0(0),
    None(1),
    FiveMinute(2),
    FifteenMinute(3),
    ThirtyMinute(4),
    OneHour(5);

    ReminderTypeEnum(int value){
        this.index = value;
    }

    /**
     * Returns the shared static array, not a copy, so writes into it change what later calls here,
     * in getAllEnumLocalizedName and in index() see.
     */
    public static ReminderTypeEnum[] getAllEnums(){
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] names = new String[allEnums.length];
        for(int i = 0; i < allEnums.length; i++){
            names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    public int value(){
        return ordinal();
    }

    /**
     * Only 1 to 5 map to constants; 0 and any other number return null.
     */
    public static ReminderTypeEnum getEnum(int value){
        switch (value) {
            case 1:
                return None;
            case 2:
                return FiveMinute;
            case 3:
                return FifteenMinute;
            case 4:
                return ThirtyMinute;
            case 5:
                return OneHour;
            default:
                return null;
        }
    }

    public static ReminderTypeEnum getEnum(String name){
        return valueOf(name);
    }

    /**
     * Compares declaration order, so OneHour is above FiveMinute and every listed value is above
     * Unused_0.
     */
    public boolean above(ReminderTypeEnum e){
        return compareTo(e) > 0;
    }

    public boolean below(ReminderTypeEnum e){
        return compareTo(e) < 0;
    }

    /**
     * Position in allEnums, one less than value(): FiveMinute gives 1 here and 2 from value();
     * Unused_0 reaches the throw.
     */
    public int index(){
        for(int i = 0; i < allEnums.length; i++){
            if(allEnums[i].name().equals(name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    private static ReminderTypeEnum[] allEnums = {
        None,
        FiveMinute,
        FifteenMinute,
        ThirtyMinute,
        OneHour,
    };

    @Override
    public String toString(Context context){
        try{
            final String[] stringArray = context.getResources().getStringArray(R.array.acc_remindertypeenum);
            // Worked case: FiveMinute stores 2 and reads element 2. If the array has only two
            // entries it falls back to element 0, and an empty array or a null context ends in the
            // catch and yields an empty string.
            if (index < stringArray.length){
                return stringArray[index];
            }
            return stringArray[0];
        }
        catch(Exception e){
            return "";
        }
    }

    private int index;
}
