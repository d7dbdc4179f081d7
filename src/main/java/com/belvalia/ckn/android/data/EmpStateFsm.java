/*
 * Enumerates five employee states, with display names taken from the string array
 * R.array.ckn_empstatefsm, plus a nested Action enum of six transitions. Here the constructor
 * number, the ordinal and the position in allEnums are all 0 to 4 in the same order, so value(),
 * index() and the index field agree.
 */
package com.belvalia.ckn.android.data;

import android.content.Context;

import com.belvalia.ckn.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpStateFsm implements L10NEnum {
	New			(0),
	Active		(1),
	Suspended	(2),
	Terminated	(3),
	Deleted		(4),
	;

	// Enum Actions
	public enum Action {
    	New, 

		Activate, 

		Suspend, 

		Resume, 

		Terminate, 

		Delete, 
	};
	
    // Methods -------------------------------------------------------------------------------------------------------
	/**
	 * 
	 * @return All enums
	 */
    public static EmpStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
    	return this.ordinal() ;
    }

    // Methods -------------------------------------------------------------------------------------------------------
    /**
     * values 可能不按順序排列,最安全的是比對每一個值
     * 勿以編號區分 ENUM
     * @param value
     * @return EmpStateFsm
     */
    public static EmpStateFsm getEnum(int value) {
    	// Only 0 to 4 are mapped; any other number falls through and returns null, so callers must
    	// check the result.
    	switch (value) {
			case 0 : return New;
			
			case 1 : return Active;
			
			case 2 : return Suspended;
			
			case 3 : return Terminated;
			
			case 4 : return Deleted;
			
		}
		return null;
    }
    
    /**
     * values 可能不按順序排列,最安全的是比對每一個值
     * 勿以編號區分 ENUM
     * @param value
     * @return EmpStateFsm
     */
    public static EmpStateFsm getEnum(String value) {
    	// Enum.valueOf throws IllegalArgumentException for an unknown name and
    	// NullPointerException for null, unlike getEnum(int), which returns null.
    	return valueOf(value);
    }

    // Enum Compare
    /**
     * 
     * @param obj
     * @return boolean
     */
    public boolean above(EmpStateFsm obj) {
    	// Compares declaration order: Terminated.above(Active) is true because 3 > 1. A null
    	// argument throws NullPointerException from compareTo.
    	return this.compareTo(obj)>0;
    }
    
    /**
     * 
     * @param obj
     * @return boolean
     */
    public boolean below(EmpStateFsm obj) {
    	return this.compareTo(obj)<0;
    }

    public int index() {
        for (int i = 0; i < allEnums.length; i++) {
            if (allEnums[i].name().equals(name())) {
                return i;
            }
        }

        throw new RuntimeException("can't find enum index...");
    }

	@Override
	public String toString(Context ctx) {
		try {
	    	final String[] levels = 
	    			ctx.getResources().getStringArray(R.array.ckn_empstatefsm);
	    	// Reads the index field, not index(). A number past the end of the array yields the
	    	// first entry, and any exception, such as a missing resource, yields an empty string.
	    	if (index < levels.length) return levels[index];
			else return levels[0];
		} catch (Exception ex) {
			return "";
		}
	}

    private int   		index;
    /**
     * Filled during static initialization after every constant has been constructed, so
     * constructors must not read it.
     */
    private static EmpStateFsm[] allEnums = new EmpStateFsm[] {
    	New, Active, Suspended, Terminated, Deleted
    };
    
    private EmpStateFsm(int _value) {
        index = _value;
    }
    
}
