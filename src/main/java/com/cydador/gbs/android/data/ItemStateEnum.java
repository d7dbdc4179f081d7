/*
 * Lists item states with resource indexes equal to their ordinals and converts between states,
 * integers, names and localized labels. Unused_0 holds slot 0 but is left out of allEnums, so
 * getEnum(int) returns null for 0 and index() throws for it.
 */
package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ItemStateEnum implements L10NEnum{
    Unused_0(0),
    Active(1),
    Inactive(2),
    Full(3),
    ;

    private static ItemStateEnum[] allEnums = new ItemStateEnum[]{
    Active,
    Inactive,
    Full,
    };
       
    public static ItemStateEnum[] getAllEnums(){
        return allEnums;    }
    
    /**
     * Returns three labels, for Active, Inactive and Full, read from resource slots 1, 2 and 3.
     */
    public static String[] getAllEnumLocalizedName(Context context){
        String[] result = new String[allEnums.length];
        for(int i=0; i<allEnums.length; ++i){
            result[i] = allEnums[i].toString(context);
        }
        return result;
    
    }
    
    private int index;

    
    private ItemStateEnum(int index){
        this.index = index;
    }
    
    public int value() {
        return ordinal();
    }

    /**
     * Accepts 1 to 3 only; any other value, 0 included, gives null.
     */
    public static ItemStateEnum getEnum(int value) {
        switch (value) {
            case 1:
                return Active;
            case 2:
                return Inactive;
            case 3:
                return Full;
        }
        return null;
    }

    public static ItemStateEnum getEnum(String name) {
        return ItemStateEnum.valueOf(name);
    }

    public boolean above(ItemStateEnum ese) {
        return this.compareTo(ese) > 0;
    }

    public boolean below(ItemStateEnum ese) {
        return this.compareTo(ese) < 0;
    }

    /**
     * Returns value() minus one for each listed state, so Full gives 2.
     */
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
            String[] values = context.getResources().getStringArray(R.array.gbs_itemstateenum);
            // Reads the slot at the constructor index; a shorter array yields slot 0, and any
            // exception yields an empty string.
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
