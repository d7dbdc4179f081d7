/*
 * Defines group member states, each with an explicit number equal to its declaration position, and
 * converts them to and from ints, names and localized labels. allEnums leaves out Unused_0, so
 * getAllEnums, getAllEnumLocalizedName and index() cover four states, while value(), getEnum(int)
 * and toString(Context) use the explicit numbers.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GroupMemberStateEnum implements L10NEnum {
    Unused_0(0),
    Joined(1),
    UnderReview(2),
    Invited(3),
    Blocked(4);

    /**
     * Explicit number from the constructor; toString(Context) uses it as the position in the
     * localized string array.
     */
    private int index;
    GroupMemberStateEnum(int newIndex) {this.index = newIndex;}

    /**
     * getAllEnums hands out this array itself, so writes to it change what index() and the label
     * list see.
     */
    private static GroupMemberStateEnum [] allEnums = 
    {
    	Joined,
    	UnderReview,
    	Invited,
    	Blocked,
    };

    public static GroupMemberStateEnum [] getAllEnums()
    {
    	return allEnums;
    }

    public static String[] getAllEnumLocalizedName(Context context)
    {
    	String[] strings = new String[allEnums.length];
    	for(int i = 0; i < allEnums.length; i++)
    	{
    		strings[i] = allEnums[i].toString(context);
    	}
    	return strings;
    }

    public int value() {
        return this.ordinal();
    }

    public static GroupMemberStateEnum getEnum(int value) {
        switch(value) {
            case 1:return Joined;
            case 2:return UnderReview;
            case 3:return Invited;
            case 4:return Blocked;
            default:return null;
        }
    }

    /**
     * get enum constance by String name
     * @param name
     * @return
     */
    public static GroupMemberStateEnum getEnum(String name)
    {
    	return GroupMemberStateEnum.valueOf(name);
    }
    
    /**
     * test if this enum constance is above a give GroupMemberStateEnum
     * @param obj
     * @return
     */
    public boolean above(GroupMemberStateEnum obj)
    {
    	// compareTo follows declaration order, so Blocked.above(Joined) is true; a null argument
    	// throws NullPointerException.
    	return this.compareTo(obj) > 0;
    }
    
    /**
     * test if this enum constance is below a give GroupMemberStateEnum
     * @param obj
     * @return
     */
    public boolean below(GroupMemberStateEnum obj)
    {
    	return this.compareTo(obj) < 0;
    }
    /**
     * get the explicit defined enum index for this constance
     * @return
     */
    public int index()
    {
    	// Returns the position in allEnums, not the explicit number: Joined gives 0, Blocked gives
    	// 3, and Unused_0 reaches the throw.
    	int index = 0;
    	while(index < allEnums.length)
    	{
    		if(allEnums[index].name().equals(this.name()))
    			return index;
    		++index;
    	}
    	throw new RuntimeException("can't find enum index...");
    }
    
	@Override
	public String toString(Context context) {
        try {
            String[] strArray = context.getResources().getStringArray(R.array.acc_groupmemberstateenum);
            // Blocked looks up element 4; with only three entries it would get element 0 instead,
            // and an empty array throws into the catch below.
            if(index < strArray.length)
                return strArray[index];
            return strArray[0];
        } catch (Exception exp) {
            return "";
        }
	}
}
