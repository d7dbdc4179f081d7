/*
 * Lists event statuses with numeric codes and localized names from the evt_eventstatusenum string
 * array resource. Unused_0 takes code 0 but is left out of allEnums and getEnum, so lists and
 * lookups cover only New through Discarded. Three numbers coexist. value() and the stored index
 * both equal the ordinal, for example 1 for New, while index() is the position within allEnums, 0
 * for New.
 */
package com.cydador.evt.android.data;

import android.content.Context;

import com.cydador.evt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EventStatusEnum implements L10NEnum
{
	Unused_0(0),
    New(1),
    Publish(2),
    Suspend(3),
    Cancel(4),
    Close(5),
    Discarded(6);

    private int index;

    private EventStatusEnum(int index)
    {
        this.index = index;
    }

    /**
     * Leaves out Unused_0, so getAllEnums and getAllEnumLocalizedName return six entries.
     */
    private static EventStatusEnum[] allEnums = {
        EventStatusEnum.New,
        EventStatusEnum.Publish,
        EventStatusEnum.Suspend,
        EventStatusEnum.Cancel,
        EventStatusEnum.Close,
        EventStatusEnum.Discarded
    };

    public static EventStatusEnum[] getAllEnums()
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
     * Returns null for 0 and for any number outside 1 to 6.
     */
    public static EventStatusEnum getEnum(int value)
    {
        switch(value)
        {
            case 1:	return New;
            case 2:	return Publish;
            case 3:	return Suspend;
            case 4:	return Cancel;
            case 5:	return Close;
            case 6:	return Discarded;
		}

		return null;
    }

	public static EventStatusEnum getEnum(String str)
	{
		return valueOf(str);
	}

    public boolean above(EventStatusEnum en)
    {
        return this.compareTo(en) > 0;
    }

    public boolean below(EventStatusEnum en)
    {
        return this.compareTo(en) < 0;
    }

	public int index()
    {
		for ( int x=0; x<allEnums.length; x++ )
        {
			if ( allEnums[x].name().equals(this.name()) ) return x;
		}

		// Reached only by Unused_0, the one constant absent from allEnums.
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context)
    {
        try
        {
            String[] local = context.getResources().getStringArray(R.array.evt_eventstatusenum);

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
