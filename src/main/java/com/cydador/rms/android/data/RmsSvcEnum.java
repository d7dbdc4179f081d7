/*
 * Lists the service kinds, each carrying an index into a localized string array. Unused_0 takes
 * slot 0 but is left out of allEnums, so the list methods and index() cover only Borrow.
 */
package com.cydador.rms.android.data;

import android.content.Context;

import com.cydador.rms.R;
import com.ralvovo.ama.data.L10NEnum;

public enum RmsSvcEnum implements L10NEnum
{
Unused_0  (0),
Borrow    (1);
/**
 * Holds only Borrow, so getAllEnums and getAllEnumLocalizedName return one entry.
 */
private static RmsSvcEnum[] allEnums = {
    Borrow,
};
private int index;
RmsSvcEnum(int index) 
{  
    this.index = index;  
}
public static RmsSvcEnum[] getAllEnums()
{
    return allEnums;
}
public static String[] getAllEnumLocalizedName(Context context)
{
    String[] localizedList = new String[allEnums.length];
    for(int i=0; i<allEnums.length; i++)
        localizedList[i] = allEnums[i].toString(context);
    return localizedList;
}
public int value() 
{
    return ordinal();
}
public static RmsSvcEnum getEnum(int value) 
{
    switch (value) 
    {
        case 1:
            return Borrow;
        default:
            return null;
    }
}
/**
 * Enum.valueOf needs the exact constant name and throws IllegalArgumentException for an unknown
 * name.
 */
public static RmsSvcEnum getEnum(String value) 
{
    return Enum.valueOf(RmsSvcEnum.class, value);
}
public boolean above(RmsSvcEnum o) 
{
    return this.compareTo(o)>0;
}
public boolean below(RmsSvcEnum o) 
{
    return this.compareTo(o)<0;
}
/**
 * Returns the position in allEnums, not the index field: Borrow gives 0, and Unused_0 reaches the
 * throw.
 */
public int index()
{
    for(int i=0; i<allEnums.length; i++)
        if(allEnums[i].name().equals(name()))
            return i;
    throw new RuntimeException("can't find enum index...");
}
@Override
public String toString(Context context) 
{
    try 
    {
        // The index field picks the entry, so Borrow reads element 1; any exception gives an empty
        // string.
        String[] localizedStringList = context.getResources().getStringArray(R.array.rms_rmssvcenum);
        if(index<localizedStringList.length)
            return localizedStringList[index];
        else
            return localizedStringList[0];
    }
    catch(Exception e)
    {
        return "";
    }
}
}
