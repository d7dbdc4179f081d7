/*
 * Defines the service sort orders (creation time, update time, name) as localizable constants. The
 * placeholder Unused_0 keeps each constructor index equal to its ordinal. It is left out of the
 * public list, so index() positions start at zero with CreateTime. toString(Context) looks up
 * display names in a string-array resource.
 */
package com.belvalia.bda.android.data;

import android.content.Context;

import com.belvalia.bda.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SvcSortTypeEnum implements L10NEnum{
    Unused_0(0),
    CreateTime(1),
    UpdateTime(2),
    Name(3);

    /**
     * Lists every real sort type in declaration order. The array is returned directly by
     * getAllEnums, so callers share it.
     */
    private static SvcSortTypeEnum[] allEnums={CreateTime,UpdateTime,Name};

    private int index;

    SvcSortTypeEnum(int index){
        this.index=index;
    }

    public static SvcSortTypeEnum[] getAllEnums(){
        return allEnums;
    }

    /**
     * Builds one localized label per entry of allEnums, in the same order, so position i matches
     * index() of the constant.
     */
    public static String[] getAllEnumLocalizedName(Context cxt){
        String[] names=new String [allEnums.length];
        for (int i=0;i<allEnums.length;i++)
            names[i]=allEnums[i].toString(cxt);

        return names;
    }

    /**
     * Ordinal and constructor index coincide only because the constants are declared in index
     * order starting from Unused_0.
     */
    public int value(){
        return ordinal();
    }
    /**
     * Accepts only 1 to 3; 0 (Unused_0) and any other number give null, so callers must check for
     * null.
     */
    public static SvcSortTypeEnum getEnum(int value){
        switch(value){
            case 1:return CreateTime;
            case 2:return UpdateTime;
            case 3:return Name;
        }
        return null;
    }
    public static SvcSortTypeEnum getEnum(String value){
        return SvcSortTypeEnum.valueOf(value);
    }
    public boolean above(SvcSortTypeEnum other) {
        return this.compareTo(other) > 0;
    }
    public boolean below(SvcSortTypeEnum other) {
        return this.compareTo(other) < 0;
    }


    /**
     * Finds the position in allEnums by name, so CreateTime gives 0 while its stored index field
     * is 1; Unused_0 is not in the array and throws.
     */
    public int index (){

        for (int i=0;i<allEnums.length;i++) {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString (Context cxt) {
        try{
            // find the string based on index
            String[] names=cxt.getResources().getStringArray(R.array.bda_svcsorttypeenum);
            // Uses the constructor index, so CreateTime reads names[1]; if the resource array has
            // 2 entries, Name (3) falls back to names[0].
            return index<names.length ? names[index] : names[0];
        }
        catch (Exception ex){
            return "";
        }
    }
}
