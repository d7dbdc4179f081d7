/*
 * Enumerates the schema types and maps them to localized labels. Each constant's numeric value
 * comes from its declaration position, and allEnums lists only the usable constants. The static
 * lookups, index() and getAllEnumLocalizedName all rely on that list, and labels come from an
 * Android string-array resource.
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SchemaTypeEnum implements L10NEnum
{
    /**
     * The placeholder at ordinal 0 makes each ordinal equal its constructor index, so Shared is 1
     * and Private is 2.
     */
    Unused_0(0),
    Shared(1),
    Private(2);

    /**
     * Unused_0 is left out, so pickers built from this array never offer it.
     */
    private static SchemaTypeEnum[]  allEnums = new SchemaTypeEnum[] {
        Shared,
        Private
    };
    private int index;

    private SchemaTypeEnum(int index)
    {
        this.index = index;
    }

    public static SchemaTypeEnum[] getAllEnums()
    {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context ctx)
    {
        String[] result = new String[allEnums.length];

        for (int i = 0; i < allEnums.length; i++)
        {
            result[i] = allEnums[i].toString(ctx);
        }
        return result;
    }

    /**
     * Returns the ordinal, which matches the constructor index only because Unused_0 holds
     * position 0.
     */
    public int value()
    {
        return this.ordinal();
    }

    /**
     * The inverse of value(): 1 gives Shared and 2 gives Private, while 0 or any other number
     * gives null rather than Unused_0.
     */
    public static SchemaTypeEnum getEnum(int index)
    {
        switch (index)
        {
            case 1:
                return Shared;

            case 2:
                return Private;

            default:
                return null;
        }
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static SchemaTypeEnum getEnum(String name)
    {
        return valueOf(name);
    }

    /**
     * Compares by declaration order, so Private.above(Shared) is true.
     */
    public boolean above(SchemaTypeEnum old)
    {
        return this.compareTo(old) > 0;
    }

    public boolean below(SchemaTypeEnum old)
    {
        return this.compareTo(old) < 0;
    }

    /**
     * Returns the position in allEnums, which is one less than value(): Shared gives 0 and Private
     * gives 1. Unused_0 is not in the list, so calling this on it throws.
     */
    public int index()
    {
        for (int i = 0; i < allEnums.length; i++)
        {
            if (allEnums[i].name().equals(this.name()))
                return i;
        }
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx)
    {
        try
        {
            int ID = R.array.acc_schematypeenum;
            Resources res = ctx.getResources();
            String[] strList = res.getStringArray(ID);
            // Indexes the resource array by the constructor index, so Private reads entry 2. If
            // the array has only two entries, entry 0 is returned instead, and any failure, such
            // as a null context, yields an empty string.
            if (index < strList.length)
                return strList[index];
            else
                return strList[0];
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
