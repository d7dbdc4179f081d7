/*
 * Enum of five employee states with an int mapping and localized labels from the resource array
 * pal_empstatefsm. The index field, ordinal() and the position in allEnums currently agree, 0 to 4
 * in declaration order. Reordering or inserting constants would make value(), index() and
 * toString(Context) disagree. The nested Action enum lists six action names; this file defines no
 * mapping between actions and states.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpStateFsm implements L10NEnum {
	    /**
	     * New
	     */
    	
	    New(0),
	    
	    /**
	     * Active
	     */
    	
	    Active(1),
	    
	    /**
	     * Suspended
	     */
    	
	    Suspended(2),
	    
	    /**
	     * Terminated
	     */
    	
	    Terminated(3),
	    
	    /**
	     * Deleted
	     */
    	
	    Deleted(4);

		public static enum Action {
		
		
		
		New,
		Activate,
		Suspend,
		Resume,
		Terminate,
		Delete
		
		
		}
	
    /**
     * Used only by toString(Context) to pick the label; value() uses ordinal() instead.
     */
    private int index;

	private static EmpStateFsm[] allEnums = {
	    New,
	    Active,
	    Suspended,
	    Terminated,
	    Deleted
	};

	/**
	 * Returns the static array itself, not a new one.
	 */
	public static EmpStateFsm[] getAllEnums() {
	    return allEnums;
	}

	private EmpStateFsm(int index) {
	    this.index = index;
	}

	/**
	 * Based on ordinal(), so getEnum(value()) round-trips for every constant only while the switch
	 * below matches declaration order.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * Any int outside 0 to 4 returns null rather than throwing, so callers must handle null.
	 */
	public static EmpStateFsm getEnum(int value) {
		switch(value) {
		
	    case 0:
	        return New;
	    
	    case 1:
	        return Active;
	    
	    case 2:
	        return Suspended;
	    
	    case 3:
	        return Terminated;
	    
	    case 4:
	        return Deleted;
	    
		default:
			return null;
		}
	}

    /**
     * Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
     * for null; matching is case-sensitive.
     */
    public static EmpStateFsm getEnum(String name) {
        return valueOf(name);
    }

    /**
     * Compares declaration order, so Suspended.above(Active) is true and New.above(New) is false.
     */
    public boolean above(EmpStateFsm other) {
        return this.compareTo(other) > 0;
    }

    public boolean below(EmpStateFsm other) {
        return this.compareTo(other) < 0;
    }

    /**
     * Linear search by name through allEnums, so it returns the array position, for example 3 for
     * Terminated; it throws only if a constant is missing from the array.
     */
    public int index() {
        for(int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context ctx) {
    	try {
    		String[] strAry = ctx.getResources().getStringArray(R.array.pal_empstatefsm);

    		// An index past the end of the array falls back to the first label. With three labels,
    		// Terminated, index 3, shows strAry[0]. An empty array makes strAry[0] throw, and the
    		// catch returns an empty string.
    		return index < strAry.length ? strAry[index] : strAry[0];
    	} catch(Exception e) {
    		return "";
    	}
    }
}
