/*
 * Maps the numbers 1 to 3 to birthday display modes and gives each one a localized label from a
 * string array resource. Unused_0 only fills ordinal 0, so value() and each constructor number
 * equal the stored number.
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BirthdayDispTypeEnum implements L10NEnum {

    Unused_0(0),
    All(1),
    MonthDay(2),
    YearOnly(3);

    /**
     * Unused_0 is left out here, so index() counts from All at 0 and is one less than value():
     * YearOnly has value 3 and index 2.
     */
    private static BirthdayDispTypeEnum[] allEnums = {All,MonthDay,YearOnly};

    private int index;

    private BirthdayDispTypeEnum(int index) {
        this.index = index;
    }

    public static BirthdayDispTypeEnum[] getAllEnums(){
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for(int i=0;i<allEnums.length;++i){
            result[i]=allEnums[i].toString(context);
        }
        return result;
    }

    public int value() {
        return ordinal();
    }

    public static BirthdayDispTypeEnum getEnum(int val) {
        switch (val) {
            case 1:
                return All;
            case 2:
                return MonthDay;
            case 3:
                return YearOnly;
        }
        // Zero and any number outside 1 to 3 return null, so Unused_0 is never produced from a
        // stored number.
        return null;
    }

    public static BirthdayDispTypeEnum getEnum(String val) {
        return BirthdayDispTypeEnum.valueOf(val);
    }


    public boolean above(BirthdayDispTypeEnum e) {
        return (this.compareTo(e) > 0);
    }

    public boolean below(BirthdayDispTypeEnum e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        // Reached only by Unused_0, which is not in allEnums.
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            Resources res = context.getResources();
            String[] resultArray = res.getStringArray(R.array.acc_birthdaydisptypeenum);
            // The label comes from the constructor number, not from index(). So MonthDay reads
            // entry 2, and getAllEnumLocalizedName collects entries 1 to 3. With an empty array,
            // the fallback to entry 0 also fails, and the catch returns "".
            if(index<resultArray.length)
                return resultArray[index];
            else
                return resultArray[0];
        }catch(Exception e){
            // missing resources yield an empty name
        }
        return "";
    }
}
