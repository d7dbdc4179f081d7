/*
 * Lists the employee lifecycle states from New to Deleted and converts them between ints, names
 * and localized labels. Each constant's index matches its ordinal and its position in allEnums, so
 * value(), getEnum(int), index() and the bts_empstatefsm string array all line up: Suspended is 2
 * in each. toString(Context) reads that array. An index past its end falls back to the first
 * label, and any exception gives an empty string.
 */
package com.belvalia.bts.android.data;

import android.content.Context;

import com.belvalia.bts.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * The employee state machine.
 */
public enum EmpStateFsm implements L10NEnum {
    New(0),
    Active(1),
    Suspended(2),
    Terminated(3),
    Deleted(4);

    private int index;

    EmpStateFsm(int index) {
        this.index = index;
    }

    private static EmpStateFsm[] allEnums = new EmpStateFsm[] {
       New, Active, Suspended, Terminated, Deleted
    };

    public static EmpStateFsm[] getAllEnums() {
        return allEnums;
    }

    public int value() {
        return ordinal();
    }

    /**
     * Here 0 is a real state, New; any value outside 0 to 4 gives null.
     */
    public static EmpStateFsm getEnum(int v) {
        switch(v) {
            case 0 : return New;
            case 1 : return Active;
            case 2 : return Suspended;
            case 3 : return Terminated;
            case 4 : return Deleted;
            default : return null;
        }
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
     * null.
     */
    public static EmpStateFsm getEnum(String s) {
        return EmpStateFsm.valueOf(s);
    }

    public boolean above(EmpStateFsm e) {
        return this.compareTo(e) > 0;
    }

    public boolean below(EmpStateFsm e) {
        return this.compareTo(e) < 0;
    }
    public int index() {
    	for (int i = 0; i < allEnums.length; i++) {
    		if (allEnums[i].name().equals(name())) {
    			return i;
    		}
    	}

    	throw new RuntimeException("can't find enum index...");
    }

    public static enum Action {
        New
        , Activate
        ,Suspend
        , Resume
        , Terminate
        , Delete
    }
    
    @Override
    public String toString(Context context) {
        try{
        	  String[] names = context.getResources().getStringArray(R.array.bts_empstatefsm);
  	    	// A resource array shorter than five entries makes the later states show the first
  	    	// label.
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
