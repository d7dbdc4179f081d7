/*
 * Ten-constant state enum in which only Drafted, InProgress and Closed are real states; the Unused
 * slots keep each constant's ordinal equal to its constructor number. getEnum maps numbers or
 * names back to constants. index gives a position among the three real states, and
 * toString(Context) picks a localized label from a string array resource.
 */
package com.belvalia.bpm.android.data;

import android.content.Context;

import com.belvalia.bpm.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EformStateFsm implements L10NEnum {
	 Unused_0(0),
	 
	 Drafted(1),
	 
	 InProgress(2),
	 
	 Unused_3(3),
	 
	 Unused_4(4),
	 
	 Unused_5(5),
	 
	 Unused_6(6),
	 
	 Unused_7(7),
	 
	 Unused_8(8),
	 
	 Closed(9)
	 ;
	 
	 private int index;
	 
	 private EformStateFsm(int i)
	 {
	     this.index=i;
	 }
	 
	 private static EformStateFsm[] allEnums = { Drafted, InProgress, Closed };
	 
	 public static EformStateFsm[] getAllEnums() {
		return allEnums;
	 }
	 
	 /**
	  * Returns the ordinal, which matches the constructor number because constants are declared in
	  * order 0 to 9, so Closed gives 9.
	  */
	 public int value() {
		 return ordinal();
	 }
	 
    /**
     * Only 1, 2 and 9 resolve; any other number, including the Unused ones, yields null.
     */
    public static EformStateFsm getEnum(int index)
    {
        switch (index) {
            
            case 1:
                return Drafted;            
            
            case 2:
                return InProgress;            
            
            case 9:
                return Closed;            
            
        default:
            return null;
        }
    }
    
    public static EformStateFsm getEnum(String index)
    {
        return valueOf(index);
    }
    
	public boolean above(EformStateFsm state) {
		return compareTo(state) > 0;
	}
	
	public boolean below(EformStateFsm state) {
		return compareTo(state) < 0;
	}
	
	/**
	 * Position in allEnums, so Closed gives 2 even though its value is 9; Unused constants fall
	 * through to the exception.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			EformStateFsm state = allEnums[i];
			
			if (state.name().equals(name()))
				return i;		
		}
		
		throw new RuntimeException("can't find enum index...");
	}
	
    public enum Action {
    	Submit, Close
    }    
	
	@Override
	public String toString(Context context) {
		try {
			String[] result = context.getResources().getStringArray(R.array.bpm_eformstatefsm);
		
	        // Indexes the resource by constructor number, so with only three labels Closed (9)
	        // gets entry 0; a resource failure yields an empty string.
	        return (index < result.length) ? result[index] : result[0];
		} catch (Exception e) {
			return "";
		}
        
	}

}
