/*
 * Models for carrying leave over, each with a numeric code and a localized label. Unused_0
 * occupies code 0, so AllRemain, PartRemain and ResetToZero have ordinals 1, 2 and 3. These match
 * their codes and what value() returns. allEnums and getEnum(int) cover only those three.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CarryOverModelEnum implements L10NEnum {
    Unused_0(0),
    AllRemain(1),
    PartRemain(2),
    ResetToZero(3);
    private int index;
    private CarryOverModelEnum(int index){
        this.index = index;
    }

    private static CarryOverModelEnum[] allEnums = {
        AllRemain,
        PartRemain,
        ResetToZero,
    };

    public static CarryOverModelEnum[] getAllEnums() {
        return allEnums;
    }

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
     
        public static CarryOverModelEnum getEnum(int value){
            switch(value){
             
                case 1:
                    return AllRemain;
                case 2:
                    return PartRemain;
                case 3:
                    return ResetToZero;
            }
            return null;
        }
     
        public static CarryOverModelEnum getEnum(String name) {
            // Unknown or null names throw from valueOf.
            return valueOf(name);
        }


    /**
     * PartRemain.above(AllRemain) is true by declaration order.
     */
    public boolean above(CarryOverModelEnum carryovermodelenum){
        return this.compareTo(carryovermodelenum) > 0;
    }
    public boolean below(CarryOverModelEnum carryovermodelenum){
        return this.compareTo(carryovermodelenum) < 0;
    }

    /**
     * Position in allEnums: ResetToZero gives 2 while value() gives 3, and Unused_0 throws.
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
            String[] array = ctx.getResources().getStringArray(R.array.lvs_carryovermodelenum);
            // The label is the array entry at the code, so entry 0 is shown for a real model only
            // when the array is shorter than that code.
            temp = index < array.length ? array[index] : array[0];
        } catch (Exception e) {
        }
        return temp;
    }
}
