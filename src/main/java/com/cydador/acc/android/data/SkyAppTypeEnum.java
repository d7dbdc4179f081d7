/*
 * Enumerates the app types with localized labels loaded from an Android string array. Positions
 * are anchored by an unused constant at ordinal 0, so value() equals the constructor index.
 * allEnums lists only the three usable constants, and index(), getAllEnumLocalizedName and the
 * lookups all follow that list.
 */
package com.cydador.acc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SkyAppTypeEnum implements L10NEnum
{
    /**
     * Occupies ordinal 0 so that Platform, Default and General keep ordinals 1, 2 and 3.
     */
    Unused_0(0),
    Platform(1),
    Default(2),
    General(3);

    /**
     * Unused_0 is omitted, so index() and the localized-name array both run from 0 to 2.
     */
    private static SkyAppTypeEnum[]  allEnums = new SkyAppTypeEnum[] {
        Platform,
        Default,
        General
    };
    private int index;

    private SkyAppTypeEnum(int index)
    {
        this.index = index;
    }

    public static SkyAppTypeEnum[] getAllEnums()
    {
        return allEnums;
    }

    /**
     * Element i is the label of allEnums[i], so the result lines up with index(): Default, with
     * index() 1, is at position 1.
     */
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
     * Equals the constructor index: Default returns 2.
     */
    public int value()
    {
        return this.ordinal();
    }

    /**
     * Maps 1, 2 and 3 back to their constants; 0, negatives and anything above 3 return null.
     */
    public static SkyAppTypeEnum getEnum(int index)
    {
        switch (index)
        {
            case 1:
                return Platform;

            case 2:
                return Default;

            case 3:
                return General;

            default:
                return null;
        }
    }

    /**
     * valueOf rejects unknown names with IllegalArgumentException and null with
     * NullPointerException.
     */
    public static SkyAppTypeEnum getEnum(String name)
    {
        return valueOf(name);
    }

    /**
     * Follows declaration order, so General.above(Platform) is true and Platform.above(Platform)
     * is false.
     */
    public boolean above(SkyAppTypeEnum old)
    {
        return this.compareTo(old) > 0;
    }

    public boolean below(SkyAppTypeEnum old)
    {
        return this.compareTo(old) < 0;
    }

    /**
     * Finds the constant's position in allEnums by comparing names: General gives 2. Unused_0 is
     * not listed, so it reaches the throw.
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
            int ID = R.array.acc_skyapptypeenum;
            Resources res = ctx.getResources();
            String[] strList = res.getStringArray(ID);
            // Uses the constructor index, not index(), so General reads entry 3. With only three
            // entries the check fails and entry 0 is returned, and an exception such as a missing
            // resource gives an empty string.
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
