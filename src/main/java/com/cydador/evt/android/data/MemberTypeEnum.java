/*
 * Lists member types Single, Multiple and All with codes 1 to 3 and localized names from the
 * evt_membertypeenum string array resource. value() returns the ordinal, which matches each
 * constant's constructor index, and getEnum(int) maps back from it. Unused_0 takes code 0 so that
 * ordinals line up with codes, but it is excluded from allEnums and from getEnum.
 */
package com.cydador.evt.android.data;

import android.content.Context;

import com.cydador.evt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MemberTypeEnum implements L10NEnum
{
	Unused_0(0),
    Single(1),
    Multiple(2),
    All(3);

    private int index;

    private MemberTypeEnum(int index)
    {
        this.index = index;
    }

    private static MemberTypeEnum[] allEnums = {
        MemberTypeEnum.Single,
        MemberTypeEnum.Multiple,
        MemberTypeEnum.All
    };

    public static MemberTypeEnum[] getAllEnums()
    {
        return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context)
    {
        String[] ret = new String[allEnums.length];
        for ( int x=0; x<allEnums.length; x++ )
        {
            ret[x] = ( allEnums[x].toString(context) );
        }

        return ret;
    }

    public int value()
    {
        return this.ordinal();
    }

    /**
     * Returns null for 0 and for anything outside 1 to 3.
     */
    public static MemberTypeEnum getEnum(int value)
    {
        switch(value)
        {
            case 1:	return Single;
            case 2:	return Multiple;
            case 3:	return All;
		}

		return null;
    }

	public static MemberTypeEnum getEnum(String str)
	{
		return valueOf(str);
	}

    public boolean above(MemberTypeEnum en)
    {
        return this.compareTo(en) > 0;
    }

    public boolean below(MemberTypeEnum en)
    {
        return this.compareTo(en) < 0;
    }

	public int index()
    {
		for ( int x=0; x<allEnums.length; x++ )
        {
			if ( allEnums[x].name().equals(this.name()) ) return x;
		}

		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Picks the name by the constructor index, not by index(), so Multiple reads local[2]. An
	 * index past the end of the array falls back to local[0], and any failure, such as a missing
	 * resource, gives an empty string.
	 */
	public String toString(Context context)
    {
        try
        {
            String[] local = context.getResources().getStringArray(R.array.evt_membertypeenum);

            if ( index < local.length )
            {
                return local[index];
            }
            else
            {
                return local[0];
            }
        }
        catch ( Exception e )
        {
            return "";
        }
	}
}
