/*
 * Converts stored channel numbers 1 to 5 into channel constants and back, and looks up each
 * constant's localized label in a string array resource. Unused_0 only fills ordinal 0, so value()
 * and each constructor number match the stored number.
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ChannelTypeEnum implements L10NEnum {

    Unused_0(0),
    Email(1),
    Facebook(2),
    Google(3),
    Mobile(4),
    Weixin(5);

    /**
     * Because Unused_0 is not here, index() is one below value(): Google has value 3 and index 2.
     */
    private static ChannelTypeEnum[] allEnums = {Email,Facebook,Google,Mobile,Weixin};

    private int index;

    private ChannelTypeEnum(int index) {
        this.index = index;
    }

    public static ChannelTypeEnum[] getAllEnums(){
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

    public static ChannelTypeEnum getEnum(int val) {
        switch (val) {
            case 1:
                return Email;
            case 2:
                return Facebook;
            case 3:
                return Google;
            case 4:
                return Mobile;
            case 5:
                return Weixin;
        }
        // Zero and numbers above 5 give null rather than Unused_0.
        return null;
    }

    public static ChannelTypeEnum getEnum(String val) {
        // "Weixin" resolves, but "weixin" throws IllegalArgumentException, because valueOf is
        // case-sensitive.
        return ChannelTypeEnum.valueOf(val);
    }


    public boolean above(ChannelTypeEnum e) {
        // Compares declaration order, so Weixin is above Mobile and Email is below Facebook.
        return (this.compareTo(e) > 0);
    }

    public boolean below(ChannelTypeEnum e) {
        return (this.compareTo(e) < 0);
    }

    public int index() {
        for (int i = 0; i < allEnums.length; ++i) {
            if (allEnums[i].name().equals(this.name())) {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    public String toString(Context context) {
        try {
            Resources res = context.getResources();
            String[] resultArray = res.getStringArray(R.array.acc_channeltypeenum);
            // Weixin reads entry 5, so the array needs six entries; with only five, entry 0 is
            // returned instead.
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
