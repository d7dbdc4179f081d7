/*
 * Brand types with numeric codes and localized names read from a string-array resource;
 * getAllEnums and getAllEnumLocalizedName both follow allEnums order, so position i in one matches
 * position i in the other.
 */
package com.cydador.evt.android.data;

import android.content.Context;

import com.cydador.evt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum BrandTypeEnum implements L10NEnum {
                Unused_0(0),
                BelvaLia(1),
                WorkDo(2),
                Both(3);

    /**
     * Unused_0 is left out, so it never appears in lists built from this array and index()
     * positions start at BelvaLia.
     */
    private static BrandTypeEnum[] allEnums = {BelvaLia, WorkDo, Both};
    public static BrandTypeEnum[] getAllEnums()
    {
        return allEnums;
    }
    public static String[] getAllEnumLocalizedName(Context ctx)
    {
        String[] rtn = new String[allEnums.length];
        for(int i = 0 ; i < allEnums.length ; i++)
        {
            rtn[i] = allEnums[i].toString(ctx);
        }
        return rtn;
    }
    /**
     * Code passed to the constructor; toString(Context) uses it as the position in the resource
     * array, unlike index(), which counts within allEnums.
     */
    private int index;
    private BrandTypeEnum(int i){index = i;}
    /**
     * Declaration order, which here equals the constructor code, so BelvaLia gives 1 and
     * getEnum(1) maps it back.
     */
    public int value() {return ordinal();};
    public static BrandTypeEnum getEnum(int v)
    {
        switch(v)
        {
        case  1 : return BelvaLia;
        case  2 : return WorkDo;
        case  3 : return Both;
        // 0 and any other code give null, so Unused_0 can't be reached this way.
        default : return null;
        }
    }
    public static BrandTypeEnum getEnum(String v)
    {
        // Needs the exact constant name, Unused_0 included; an unknown name throws
        // IllegalArgumentException.
        return Enum.valueOf(BrandTypeEnum.class, v);
    }
    public boolean above(BrandTypeEnum e){return (compareTo(e) > 0);}
    public boolean below(BrandTypeEnum e){return (compareTo(e) < 0);}
    /**
     * Position in allEnums, so BelvaLia gives 0 and Both gives 2; Unused_0 throws.
     */
    public int index()
    {
        for(int i = 0; i < allEnums.length; i++)
        {
            if(allEnums[i].name().equals(this.name()))
            {
                return i;
            }
        }
        throw new RuntimeException("can't find enum index...");
    }
    @Override
    public String toString(Context ctx)
    {
        try
        {
                String[] names = ctx.getResources().getStringArray(R.array.evt_brandtypeenum);
                // A code past the array end falls back to the first entry; a missing resource or a
                // null context lands in the catch and yields an empty string.
                if(index < names.length)
                    return names[index];
                else
                    return names[0];
        }
        catch(Exception e){return "";}        
    }
};
