package com.belvalia.bts.android.data;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Enum whose constants carry a positional index into a localized string array; the index also
 * matches ordinal(), so value() and getEnum(int) agree.
 */
public enum AlertActionTypeEnum implements L10NEnum
{
    Unused_0(0),
    None(1),
    AlertMsg(2),
    Block(3);
    /**
     * Position of this constant's label in the bts_alertactiontypeenum string array, 0 for
     * Unused_0.
     */
    private int index;
    private AlertActionTypeEnum(int index)
    {
        this.index = index;
    }

    /**
     * Lists the selectable constants only; Unused_0 is left out, so positions here are one less
     * than value(), for example Block is 2 here but value 3.
     */
    private static AlertActionTypeEnum[] allEnums = new AlertActionTypeEnum[] {    None, AlertMsg, Block 
	};

    public static AlertActionTypeEnum[] getAllEnums()
    {
        return allEnums;
    }

    /**
     * Returns labels in allEnums order, so entry i belongs to getAllEnums()[i]; Unused_0 has no
     * entry.
     */
    public static String[] getAllEnumLocalizedName(Context context)
    {
        final String[] names = new String[allEnums.length];
        for (int i = 0; i<allEnums.length; i++){
        	names[i] = allEnums[i].toString(context);
        }
        return names;
    }

    /**
     * Return the integer value of the enum constant. The '0' value of the enum
     * constant is reserved for the null status. If needed, user should define
     * the '0' value in the enum like below:
     * <p>
     * <code>
     * public static enum someEnum implements L10NEnum
     * {
     *     NullStatus(0), THIS(1), THAT(2), OTHER(3);
     *     ....
     *     <font color="blue">//Don't forget to override value() function</font>
     *     public int value()
     *     {
     *         return ordinal();
     *     }
     * ...
     * }
     * </code>
     * <p>
     * @return the integer value of the enum constant
     */
    public int value()
    {
        return ordinal();
    }

    /**
     * getEum return the enum constant based on the integer representation of
     * the enum.
     * 
     * @param v the integer representation of the enum
     * @return The corresponding enum constant, or null if there is none
     */
    public static AlertActionTypeEnum getEnum(int v)
    {
        // Both 0 and any unknown number give null, so callers cannot tell the reserved slot from
        // bad input.
        switch (v)
        {
            case 0:
                return null;
            case 1:
                return None;
            case 2:
                return AlertMsg;
            case 3:
                return Block;
            default:
                return null;
        }
    }

    /**
     * getEum return the enum constant with the given name.
     * 
     * @param s the exact name of the enum constant
     * @return The corresponding enum constant
     */
    public static AlertActionTypeEnum getEnum(String s)
    {
        // Matches the exact constant name; valueOf throws IllegalArgumentException on an unknown
        // name and NullPointerException on null.
        return AlertActionTypeEnum.valueOf(s);
    }

    /**
     * above function check if this enum is above the enum 'e'.
     * 
     * @param e the enum needs to check
     * @return true if this enum is above e, false otherwise
     */
    public boolean above(AlertActionTypeEnum e)
    {
        // Compares by declaration order, so Block is above AlertMsg; a null argument throws
        // NullPointerException.
        return this.compareTo(e) > 0;
    }

    /**
     * below function check if this enum is below the enum 'e'.
     * 
     * @param e the enum needs to check
     * @return true if this enum is below e, false otherwise
     */
    public boolean below(AlertActionTypeEnum e)
    {
        return this.compareTo(e) < 0;
    }
    /**
     * Position within allEnums, not value(); AlertMsg gives 1 here while value() gives 2. Unused_0
     * is absent from allEnums, so calling this on it throws.
     */
    public int index() {
    	for (int i = 0; i<allEnums.length; i++){
    		if (allEnums[i].name().equals(name())){
    			return i;
    		}
    	}
    	throw new RuntimeException("can't find enum index...");
    }
    @Override
    public String toString(Context context) {
    	try{
	    	String[] names = context.getResources().getStringArray(R.array.bts_alertactiontypeenum);
	    	// A string array shorter than expected falls back to the first label instead of
	    	// failing.
	    	if (index < names.length){
	    		return names[index];	
	    	} else {
	    		return names[0];
	    	}
    	}catch (Exception e) {
			return "";
		}
    }
}
