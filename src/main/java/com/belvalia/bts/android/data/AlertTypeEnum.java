package com.belvalia.bts.android.data;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Same layout as the alert action enum: index equals ordinal, and 0 is the reserved Unused_0 slot.
 */
public enum AlertTypeEnum implements L10NEnum
{
    Unused_0(0),
    None(1),
    AlertMsg(2),
    AddRemark(3);
    private int index;
    private AlertTypeEnum(int index)
    {
        this.index = index;
    }

    /**
     * Unused_0 is not listed, so selection lists offer only None, AlertMsg and AddRemark, each one
     * position below its value().
     */
    private static AlertTypeEnum[] allEnums = new AlertTypeEnum[] {    None, AlertMsg, AddRemark 
	};

    public static AlertTypeEnum[] getAllEnums()
    {
        return allEnums;
    }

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
    public static AlertTypeEnum getEnum(int v)
    {
        // Value 0 and out-of-range numbers both map to null.
        switch (v)
        {
            case 0:
                return null;
            case 1:
                return None;
            case 2:
                return AlertMsg;
            case 3:
                return AddRemark;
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
    public static AlertTypeEnum getEnum(String s)
    {
        // Throws IllegalArgumentException for a name that is not a constant and
        // NullPointerException for null.
        return AlertTypeEnum.valueOf(s);
    }

    /**
     * above function check if this enum is above the enum 'e'.
     * 
     * @param e the enum needs to check
     * @return true if this enum is above e, false otherwise
     */
    public boolean above(AlertTypeEnum e)
    {
        // Ordering follows declaration order; passing null throws NullPointerException.
        return this.compareTo(e) > 0;
    }

    /**
     * below function check if this enum is below the enum 'e'.
     * 
     * @param e the enum needs to check
     * @return true if this enum is below e, false otherwise
     */
    public boolean below(AlertTypeEnum e)
    {
        return this.compareTo(e) < 0;
    }
    /**
     * Returns a position in allEnums, which is value() minus one; for Unused_0 it throws because
     * that constant is not listed.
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
	    	String[] names = context.getResources().getStringArray(R.array.bts_alerttypeenum);
	    	// Labels are looked up by index in bts_alerttypeenum; an array too short for this
	    	// index returns the first label.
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
