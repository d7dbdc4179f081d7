/*
 * Lists invitation replies NotReply, Yes, Maybe, No and NotAvailable with codes 0 to 4 and
 * localized labels from the evt_replytypeenum string array resource. Here code 0 is a real answer,
 * so allEnums holds every constant. As a result, index(), value() and the stored index all agree,
 * for example 2 for Maybe.
 */
package com.cydador.evt.android.data;

import android.content.Context;

import com.cydador.evt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum ReplyTypeEnum implements L10NEnum
{
	NotReply(0),
    Yes(1),
    Maybe(2),
    No(3),
    NotAvailable(4);

    private int index;

    private ReplyTypeEnum(int index)
    {
        this.index = index;
    }

    private static ReplyTypeEnum[] allEnums = {
        ReplyTypeEnum.NotReply,
        ReplyTypeEnum.Yes,
        ReplyTypeEnum.Maybe,
        ReplyTypeEnum.No,
        ReplyTypeEnum.NotAvailable
    };

    public static ReplyTypeEnum[] getAllEnums()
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
     * Any number outside 0 to 4 returns null, so callers must check the result before using it.
     */
    public static ReplyTypeEnum getEnum(int value)
    {
        switch(value)
        {
            case 0:	return NotReply;
            case 1:	return Yes;
            case 2:	return Maybe;
            case 3:	return No;
            case 4:	return NotAvailable;
		}

		return null;
    }

	public static ReplyTypeEnum getEnum(String str)
	{
		return valueOf(str);
	}

    /**
     * Follows declaration order, not any ranking of answers: No.above(Maybe) is true, and
     * NotAvailable is above every other constant.
     */
    public boolean above(ReplyTypeEnum en)
    {
        return this.compareTo(en) > 0;
    }

    public boolean below(ReplyTypeEnum en)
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

	public String toString(Context context)
    {
        try
        {
            String[] local = context.getResources().getStringArray(R.array.evt_replytypeenum);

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
