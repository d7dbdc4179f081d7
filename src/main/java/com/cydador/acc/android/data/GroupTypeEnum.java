/*
 * Defines group types with explicit numbers matching their declaration positions, and converts
 * them to and from ints, names and localized labels. allEnums leaves out Unused_0, so the list
 * methods and index() cover five types, while value(), getEnum(int) and toString(Context) work
 * with the explicit numbers.
 */
package com.cydador.acc.android.data;

import android.content.Context;

import com.cydador.acc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum GroupTypeEnum implements L10NEnum {
    Unused_0(0),
    MyGroup(1),
    PendingInvitationGroup(2),
    JoinRequestGroup(3),
    RawGroup(4),
    BizGroup(5);

    private int index;
    GroupTypeEnum(int newIndex) {this.index = newIndex;}

    private static GroupTypeEnum [] allEnums = 
    {
    	MyGroup,
    	PendingInvitationGroup,
    	JoinRequestGroup,
    	RawGroup,
    	BizGroup,
    };

    public static GroupTypeEnum [] getAllEnums()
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

    /**
     * Only 1 to 5 map to a constant; 0, negatives and larger values return null, so Unused_0
     * cannot be obtained here.
     */
    public static GroupTypeEnum getEnum(int value) {
        switch(value) {
            case 1:return MyGroup;
            case 2:return PendingInvitationGroup;
            case 3:return JoinRequestGroup;
            case 4:return RawGroup;
            case 5:return BizGroup;
            default:return null;
        }
    }

    /**
     * get enum constance by String name
     * @param name
     * @return
     */
    public static GroupTypeEnum getEnum(String name)
    {
    	// Unlike getEnum(int), this accepts "Unused_0"; an unknown name throws
    	// IllegalArgumentException and null throws NullPointerException.
    	return GroupTypeEnum.valueOf(name);
    }
    
    /**
     * test if this enum constance is above a give GroupTypeEnum
     * @param obj
     * @return
     */
    public boolean above(GroupTypeEnum obj)
    {
    	return this.compareTo(obj) > 0;
    }
    
    /**
     * test if this enum constance is below a give GroupTypeEnum
     * @param obj
     * @return
     */
    public boolean below(GroupTypeEnum obj)
    {
    	return this.compareTo(obj) < 0;
    }
    /**
     * get the explicit defined enum index for this constance
     * @return
     */
    public int index()
    {
    	// Position within allEnums, one less than the explicit number: BizGroup gives 4, MyGroup
    	// 0; Unused_0 is absent and throws.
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
            String[] strArray = context.getResources().getStringArray(R.array.acc_grouptypeenum);
            // The field index, not index(), picks the entry, so element 0 serves Unused_0 and any
            // type beyond the array's length.
            if(index < strArray.length)
                return strArray[index];
            return strArray[0];
        } catch (Exception exp) {
            return "";
        }
	}
}
