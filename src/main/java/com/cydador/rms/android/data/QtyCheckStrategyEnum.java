/*
 * Maps quantity check codes 1 and 2 to Loose and Strict and to labels from the
 * rms_qtycheckstrategyenum array. Unused_0 fills position 0, so the stored index equals the
 * ordinal and value() returns the code. allEnums feeds the localized name list and index(), and it
 * holds only Loose and Strict.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum QtyCheckStrategyEnum implements L10NEnum{
    Unused_0(0),
    Loose(1),
    Strict(2)
    ;

    private static QtyCheckStrategyEnum[] allEnums = {
        Loose, Strict
    };

    private int index;

    private QtyCheckStrategyEnum(int index){
        this.index = index;
    }

    public static QtyCheckStrategyEnum[] getAllEnums(){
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
     * Any code except 1 or 2, including 0, gives null.
     */
    public static QtyCheckStrategyEnum getEnum(int value){
        switch(value){ 
            case 1:
                return QtyCheckStrategyEnum.Loose;
            case 2:
                return QtyCheckStrategyEnum.Strict;
            default: 
                return null;
        }
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name, and it accepts Unused_0, which
     * the int form refuses.
     */
    public static QtyCheckStrategyEnum getEnum(String value){
        return QtyCheckStrategyEnum.valueOf(value);
    }

    /**
     * Declaration order decides, so Strict is above Loose and both are above Unused_0.
     */
    public boolean above(QtyCheckStrategyEnum other){
        return compareTo(other)>0;
    }
    public boolean below(QtyCheckStrategyEnum other){
        return compareTo(other)<0;
    }
    /**
     * Position in allEnums: Loose gives 0 and Strict gives 1, one less than their codes; Unused_0
     * throws.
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
        // Failures end in the empty string, including an empty array where the fallback
        // nameList[0] itself fails.
        try {
            String[] nameList =  context.getResources().getStringArray(R.array.rms_qtycheckstrategyenum);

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
