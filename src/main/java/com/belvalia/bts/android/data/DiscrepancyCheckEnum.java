package com.belvalia.bts.android.data;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Single real value, Abnormal; Unused_0 holds the reserved 0 slot.
 */
public enum DiscrepancyCheckEnum implements L10NEnum
{
    Unused_0(0),
    Abnormal(1);
    /**
     * Label position in bts_discrepancycheckenum; equals ordinal.
     */
    private int index;
    private DiscrepancyCheckEnum(int index)
    {
        this.index = index;
    }

    /**
     * Only Abnormal is selectable, at position 0 here while its value() is 1.
     */
    private static DiscrepancyCheckEnum[] allEnums = new DiscrepancyCheckEnum[] {    Abnormal 
	};

    public static DiscrepancyCheckEnum[] getAllEnums()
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
    public static DiscrepancyCheckEnum getEnum(int v)
    {
        // Only 1 maps to a constant; 0 and all other numbers give null.
        switch (v)
        {
            case 0:
                return null;
            case 1:
                return Abnormal;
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
    public static DiscrepancyCheckEnum getEnum(String s)
    {
        // Exact name match; unknown names throw IllegalArgumentException.
        return DiscrepancyCheckEnum.valueOf(s);
    }

    /**
     * above function check if this enum is above the enum 'e'.
     * 
     * @param e the enum needs to check
     * @return true if this enum is above e, false otherwise
     */
    public boolean above(DiscrepancyCheckEnum e)
    {
        // With Unused_0 before Abnormal, Abnormal is above Unused_0 and never below anything.
        return this.compareTo(e) > 0;
    }

    /**
     * below function check if this enum is below the enum 'e'.
     * 
     * @param e the enum needs to check
     * @return true if this enum is below e, false otherwise
     */
    public boolean below(DiscrepancyCheckEnum e)
    {
        return this.compareTo(e) < 0;
    }
    /**
     * Abnormal returns 0; Unused_0 is not in allEnums and throws here.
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
	    	String[] names = context.getResources().getStringArray(R.array.bts_discrepancycheckenum);
	    	// If the resource array has fewer entries than index, the first label is returned.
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
