/*
 * Localizable enum of post permissions Allow, Deny and Approve. A placeholder Unused_0 sits at
 * ordinal 0, so each constant's ordinal equals the number passed to its constructor. getEnum maps
 * a number or a name back to a constant, and toString(Context) picks a display name from a string
 * array resource by that stored number.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum PostAuthorityEnum
implements L10NEnum {
    Unused_0(0),
    Allow(1),
    Deny(2),
    Approve(3);

    PostAuthorityEnum(int value){
        this.index = value;
    }

    public static PostAuthorityEnum[] getAllEnums(){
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
     * Only 1 to 3 map to constants; 0 and every other number return null rather than Unused_0.
     */
    public static PostAuthorityEnum getEnum(int value){
        switch (value) {
            case 1:
                return Allow;
            case 2:
                return Deny;
            case 3:
                return Approve;
            default:
                return null;
        }
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static PostAuthorityEnum getEnum(String name){
        return valueOf(name);
    }

    public boolean above(PostAuthorityEnum e){
        return compareTo(e) > 0;
    }

    public boolean below(PostAuthorityEnum e){
        return compareTo(e) < 0;
    }

    /**
     * Returns the position in allEnums, which is one less than value(): Allow gives 0 here and 1
     * from value(). Unused_0 is not in allEnums, so it reaches the throw.
     */
    public int index(){
        for(int i = 0; i < allEnums.length; i++){
            if(allEnums[i].name().equals(name())){
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }

    private static PostAuthorityEnum[] allEnums = {
        Allow,
        Deny,
        Approve,
    };

    @Override
    public String toString(Context context){
        try{
            final String[] stringArray = context.getResources().getStringArray(R.array.acc_postauthorityenum);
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
