/*
 * Lists the kinds of tenant, with Unused_0 as a placeholder at 0 and fifteen real kinds numbered 1
 * to 15. allEnums keeps the real kinds in declared order for pickers. getEnum(int) turns a stored
 * number back into a constant, and toString(Context) picks a localized label from a string-array
 * resource by value.
 */
package com.cydador.evt.android.data;

import android.content.Context;

import com.cydador.evt.R;
import com.ralvovo.ama.data.L10NEnum;

public enum TenantTypeEnum implements L10NEnum{
	Unused_0(0),
    General(1),
    ForWork(2),
    ForBuddy(3),
    ForFamily(4),
    ForFriend(5),
    ForSelf(6),
    ForAccount(7),
    WdRoot(8),
    WdGeneral(9),
    SdRoot(10),
    SdGeneral(11),
    ForBiz(12),
    OdRoot(13),
    OdGeneral(14),
    TempChat(15);

        
    /**
     * Excludes Unused_0, so getAllEnumLocalizedName returns 15 labels and index() is value minus
     * one; for example, ForBiz gives 11.
     */
    private static TenantTypeEnum[] allEnums = {
    	TenantTypeEnum.General,
    	TenantTypeEnum.ForWork,
    	TenantTypeEnum.ForBuddy,
    	TenantTypeEnum.ForFamily,
    	TenantTypeEnum.ForFriend,
    	TenantTypeEnum.ForSelf,
    	TenantTypeEnum.ForAccount,
    	TenantTypeEnum.WdRoot,
    	TenantTypeEnum.WdGeneral,
    	TenantTypeEnum.SdRoot,
    	TenantTypeEnum.SdGeneral,
    	TenantTypeEnum.ForBiz,
    	TenantTypeEnum.OdRoot,
    	TenantTypeEnum.OdGeneral,
    	TenantTypeEnum.TempChat,
    };
   
   
    private int value;

    TenantTypeEnum( int value ) {
        this.value = value;
    }
    public static TenantTypeEnum[] getAllEnums() {
        return allEnums;
    }
    
    public static String[] getAllEnumLocalizedName(Context context) {
    	String[] result = new String[allEnums.length];
    	
    	for(int i = 0; i < allEnums.length; i ++) {
    		result[i] = allEnums[i].toString(context);
    	}
    	return result;
    }
    
    /**
     * Equals the value field, since the fifteen kinds follow Unused_0 in numeric order.
     */
    public int value() {
        return ordinal();
    }
    public static TenantTypeEnum getEnum( int value ) {
    	switch(value) {
    	case 1:
    		return General;
    	case 2:
    		return ForWork;
    	case 3:
    		return ForBuddy;
    	case 4:
    		return ForFamily;
    	case 5:
    		return ForFriend;
    	case 6:
    		return ForSelf;
    	case 7:
    		return ForAccount;
    	case 8:
    		return WdRoot;
    	case 9:
    		return WdGeneral;
    	case 10:
    		return SdRoot;
    	case 11:
    		return SdGeneral;
    	case 12:
    		return ForBiz;
    	case 13:
    		return OdRoot;
    	case 14:
    		return OdGeneral;
    	case 15:
    		return TempChat;
    	}
    	// Zero, negative numbers and numbers above 15 give null, so callers must handle a missing
    	// kind.
    	return null;
    }
    public static TenantTypeEnum getEnum( String name ) {
        return valueOf( name );
    }
    /**
     * Compares declaration order, which here is also numeric order: ForBiz.above(General) is true.
     */
    public boolean above( TenantTypeEnum that ) {
        return this.compareTo( that ) > 0;
    }
    public boolean below( TenantTypeEnum that ) {
        return this.compareTo( that ) < 0;
    }

    public int index(){
		for(int i = 0; i < allEnums.length; i ++) {
    		if(allEnums[i].name().equals(this.name())) {
    			return i;
    		}
    	}
		throw new RuntimeException("can't find enum index...");
	}
    
	// assume that localize string is implement at every java enum file
	@Override
	public String toString(Context context)
	{
		String result = "";
		
		try
		{
			// (1) get the string array from resource file
			String[] arrays = context.getResources().getStringArray(R.array.evt_tenanttypeenum);
			
			// (2) using the enum original value as index to choose the localize string
			int index = this.value;
			
			// If the resource array is shorter than value, entry 0 is used instead. For example, a
			// 10-entry array gives arrays[0] for OdRoot, which is 13.
			if(index < arrays.length)
				result = arrays[index];
			else
				result = arrays[0];
			
			return result;
		}
		catch(Exception e)
		{
			// Any failure, such as a missing resource or a null context, yields an empty label
			// instead of an exception.
			return "";
		}
	}
}
