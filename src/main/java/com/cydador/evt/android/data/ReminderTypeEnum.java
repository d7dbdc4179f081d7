/*
 * Lists reminder choices None through OneHour with codes 1 to 5 and localized labels from the
 * evt_remindertypeenum string array resource. Unused_0 takes code 0 so that ordinals equal codes,
 * but allEnums and getEnum leave it out.
 */
package com.cydador.evt.android.data;

import android.content.Context;

import com.cydador.evt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReminderTypeEnum implements L10NEnum
{
	Unused_0(0),
    None(1),
    FiveMinute(2),
    FifteenMinute(3),
    ThirtyMinute(4),
    OneHour(5);

    private int index;

    private ReminderTypeEnum(int index)
    {
        this.index = index;
    }

    private static ReminderTypeEnum[] allEnums = {
        ReminderTypeEnum.None,
        ReminderTypeEnum.FiveMinute,
        ReminderTypeEnum.FifteenMinute,
        ReminderTypeEnum.ThirtyMinute,
        ReminderTypeEnum.OneHour
    };

    public static ReminderTypeEnum[] getAllEnums()
    {
        return allEnums;
    }

    /**
     * Builds labels in allEnums order, so position 0 holds None's label. Each entry goes through
     * toString(Context), so a failed resource lookup yields empty strings rather than an
     * exception.
     */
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

    public static ReminderTypeEnum getEnum(int value)
    {
        switch(value)
        {
            case 1:	return None;
            case 2:	return FiveMinute;
            case 3:	return FifteenMinute;
            case 4:	return ThirtyMinute;
            case 5:	return OneHour;
		}

		return null;
    }

	public static ReminderTypeEnum getEnum(String str)
	{
		return valueOf(str);
	}

    public boolean above(ReminderTypeEnum en)
    {
        return this.compareTo(en) > 0;
    }

    public boolean below(ReminderTypeEnum en)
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
	 * Indexes the resource array by code, so FifteenMinute, code 3, reads local[3]. An array
	 * shorter than code plus one makes it return local[0], and any exception, including a null
	 * context, yields an empty string.
	 */
	public String toString(Context context)
    {
        try
        {
            String[] local = context.getResources().getStringArray(R.array.evt_remindertypeenum);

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
