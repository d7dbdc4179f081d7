package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Definition for user state types.
 */
public enum UserStateFsm implements L10NEnum {
	Unused_0(0), // placeholder so that ordinals match the numeric values
	New(1), // new user
	Active(2), // activated
	Suspended(3), // suspended
	Terminated(4), // terminated
	Locked(5), // user account locked
	SetupProfile(6), // profile has to be set up
	Abandoned(7), // abandoned
	IdleLocked(8); // user account locked due to idle too long
	
	private int index;
	/**
	 * Unused_0 is left out, so New is at 0 and IdleLocked at 7.
	 */
	private static UserStateFsm[] allEnums = new UserStateFsm[] {
		New,	// 1
		Active,	// 2
		Suspended,	// 3
		Terminated,	// 4
		Locked,	// 5
		SetupProfile,	// 6
		Abandoned,	// 7
		IdleLocked,	// 8
	};
	
	/**
	 * Get all defined enums.
	 * @return Defined enums.
	 */
	public static UserStateFsm[] getAllEnums() {
		return allEnums;
	}
	
	/**
	 * Definition for actions to change states
	 */ 
	public enum Action {
		/**
		 * Names only; no transitions from these actions to states are defined here.
		 */
		Activate,
		Verify,
		Abandon,
		Terminate,
		Suspend,
		Resume,
		Lock,
		IdleLock, // for idle too long
		Unlock,
	}
	
	/**
	 * Construct the enum with an integer value.
	 * @param value Index value
	 */
	private UserStateFsm(int value) {
		this.index = value;
	}
	
	/**
	 * Get this enum's ordinal
	 * @return Ordinal
	 */
	public int value() {
		// Equals the numeric value only while the declaration order stays unchanged.
		return this.ordinal();
	}
	
	/**
	 * Get an enum from a specified int value.
	 * @param i a specified int value
	 * @return Corresponding enum which value matched the specified value.
	 */
	public static UserStateFsm getEnum(int i) {
		switch (i) {
		case 1:
			return New;
		case 2:
			return Active;
		case 3:
			return Suspended;
		case 4:
			return Terminated;
		case 5:
			return Locked;
		case 6:
			return SetupProfile;
		case 7:
			return Abandoned;
		case 8:
			return IdleLocked;
		default:
			// Zero and unknown values return null.
			return null;
		}
	}
	
	/**
	 * Get an enum from a specified String value.
	 * @param i a specified String value
	 * @return Corresponding enum which name matched the specified value.
	 */
	public static UserStateFsm getEnum(String i) {
		// Throws on null or unknown names; "Unused_0" is accepted.
		return UserStateFsm.valueOf(i);
	}
	
	/**
	 * Determine the ordinal of this enum is greater than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is greater than the specified enum's ordinal or not.
	 */
	public boolean above(UserStateFsm i) {
		// Declaration order only, so Locked is above Terminated; this is not a lifecycle order.
		return this.compareTo(i) > 0;
	}
	
	/**
	 * Determine the ordinal of this enum is less than the specified enum's ordinal or not.
	 * @param i The specified enum which is used to compare with this enum
	 * @return This enum's ordinal is less than the specified enum's ordinal or not.
	 */
	public boolean below(UserStateFsm i) {
		return this.compareTo(i) < 0;
	}

	/**
	 * Get this enum's index.
	 * @return Index.
	 */
	public int index() {
		for (int i=0; i<allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		// Only Unused_0 reaches this.
		throw new RuntimeException("can't find enum index...");
	}
	
	/**
	 * Get this enum's localized name.
	 * @param context The Context used to access localized string resource
	 * @return Localized name.
	 */
	public String toString(Context context) {
		try {
			final String[] localizedName = context.getResources().getStringArray(R.array.gbs_userstatefsm);
			// IdleLocked reads entry 8, so the resource needs nine entries with padding at 0;
			// shorter arrays fall back to entry 0.
			return index<localizedName.length ? localizedName[index] : localizedName[0];
		} catch (Exception e) {
		}
		// Any failure gives an empty string.
		return "";
	}
}
