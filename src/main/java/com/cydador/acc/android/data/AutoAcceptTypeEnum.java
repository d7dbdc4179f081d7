/*
 * Maps the numbers 0 to 2 to auto-accept modes and back, and gives each mode a localized label
 * from a string array resource. Unlike the sibling enums, every constant, None included, is in
 * allEnums. So index(), value() and the constructor number always agree, for example 2 for QrCode.
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum AutoAcceptTypeEnum implements L10NEnum {

    None(0),
    Always(1),
    QrCode(2);

    /**
     * getAllEnums() returns this array itself, not a copy, so a caller that writes into it changes
     * the list for every other caller.
     */
    private static AutoAcceptTypeEnum[] allEnums = {None,Always,QrCode};

    private int index;

    private AutoAcceptTypeEnum(int index) {
        this.index = index;
    }

    public static AutoAcceptTypeEnum[] getAllEnums(){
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

    public static AutoAcceptTypeEnum getEnum(int val) {
        switch (val) {
            case 0:
                return None;
            case 1:
                return Always;
            case 2:
                return QrCode;
        }
        // Any number outside 0 to 2, such as 3 or -1, returns null, so callers must check the
        // result.
        return null;
    }

    public static AutoAcceptTypeEnum getEnum(String val) {
        // valueOf needs the exact, case-sensitive constant name: "QrCode" works, but "qrcode"
        // throws IllegalArgumentException.
        return AutoAcceptTypeEnum.valueOf(val);
    }


    public boolean above(AutoAcceptTypeEnum e) {
        return (this.compareTo(e) > 0);
    }

    public boolean below(AutoAcceptTypeEnum e) {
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
            String[] resultArray = res.getStringArray(R.array.acc_autoaccepttypeenum);
            // The constructor number picks the label, so QrCode reads entry 2; if the array has
            // only two entries, entry 0 is returned instead.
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
