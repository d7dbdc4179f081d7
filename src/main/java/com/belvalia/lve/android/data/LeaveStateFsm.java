/*
 * Defines the leave request states with integer codes 0 to 6 and localized names from a
 * string-array resource, plus a nested set of actions. Unlike the sibling enums, every constant
 * here is a real state. allEnums holds all seven in declaration order, so index(), value() and the
 * constructor code agree for each one.
 */
package com.belvalia.lve.android.data;

import android.content.Context;

import com.belvalia.lve.R;
import com.ralvovo.ama.data.L10NEnum;

public enum LeaveStateFsm 
	implements
		L10NEnum {
	/**
	 * 0
	 */
	Submitted (0),	
	/**
	 * 1
	 */
	Approved (1),	
	/**
	 * 2
	 */
	Rejected (2),	
	/**
	 * 3
	 */
	Escalated (3),	
	/**
	 * 4
	 */
	Cancelled (4),	
	/**
	 * 5
	 */
	Withdrawing (5),	
	/**
	 * 6
	 */
	Withdrawn (6);	

	private static LeaveStateFsm[] allEnums = 
		{
			Submitted,
			Approved,
			Rejected,
			Escalated,
			Cancelled,
			Withdrawing,
			Withdrawn};

	public static LeaveStateFsm[] getAllEnums() {
		return allEnums;
	}

	private int index;
    private LeaveStateFsm(int index) {
        this.index = index;
    }
    public int value() 
    {
    	return this.ordinal();
    }
	/**
	 * Codes outside 0 to 6 return null rather than throwing, so callers receive null for unknown
	 * stored values.
	 */
	public static LeaveStateFsm getEnum(int value)
	{
		LeaveStateFsm result = null;
		switch (value) {
			case 0:
				result = Submitted;
				break;
			case 1:
				result = Approved;
				break;
			case 2:
				result = Rejected;
				break;
			case 3:
				result = Escalated;
				break;
			case 4:
				result = Cancelled;
				break;
			case 5:
				result = Withdrawing;
				break;
			case 6:
				result = Withdrawn;
				break;

		}
		
		return result;
	}
	
	public static LeaveStateFsm getEnum(String name) {
		return valueOf(name);
	}
	
	/**
	 * Compares declaration order, so Approved.above(Submitted) is true and Withdrawn is above
	 * every other state.
	 */
	public boolean above(LeaveStateFsm that) {
		return this.compareTo(that) > 0;
	}
	
	public boolean below(LeaveStateFsm that) {
		return this.compareTo(that) < 0;
	}
	
	public int index() {
		for(int i=0; i < allEnums.length; i++) {
			if(allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context) {
		String result = "";
		try {
			String[] names = context.getResources().getStringArray(R.array.lve_leavestatefsm);
			// out-of-range index falls back to the first entry
			result = index < names.length ? names[index] : names[0];
		}
		catch(Exception ex) {
		}
		
		return result;
	}


	/**
	 * Actions carry no numeric code and no localized name, and nothing in this enum ties an action
	 * to a resulting state.
	 */
	public enum Action {
		Approve,
		Reject,
		Escalate,
		Cancel,
		Withdraw,
		AutoWithdraw,
	}
}
