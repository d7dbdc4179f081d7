package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * The user state.
 */
public enum UserStateFsm implements L10NEnum
{
	/**
	 * Placeholder so ordinal() equals the state number; it has no meaning as a state.
	 */
	Unused_0 (0),

	/**
	 * The new account which is not activated yet.
	 */
	New (1),
	/**
	 * The user has verified that the account is accessible.
	 */
	Active (2),
	/**
	 * The user account is suspended.
	 */
	Suspended (3),
	/**
	 * The user account is terminated.
	 */
	Terminated (4),
	/**
	 * (System initiated) The user account is locked due to some forms of security attack.
	 */
	Locked (5),
	/**
	 * The user has validated the account but the basic profile is not set yet.
	 */
	SetupProfile (6),
  /**
   * This state is triggered when a sign up attempt fails.
   */
  Abandoned (7),
  /**
   * (System initiated) The user account is locked due to too many idle attempts in a certain period.
   */
  IdleLocked (8);

	/**
	 * Lists every real state in numeric order; index() equals value() minus 1, so Active is 1.
	 */
	private static UserStateFsm[] allEnums = { New, Active, Suspended, Terminated, Locked, SetupProfile, Abandoned, IdleLocked };

	private int index;

	private UserStateFsm(int index)
	{
		this.index = index;
	}

	public static UserStateFsm[] getAllEnums()
	{
		return allEnums;
	}

	public int value()
	{
		// The stored number is the ordinal, so a new state must be appended at the end and never
		// inserted in the middle.
		return ordinal();
	}

	public static UserStateFsm getEnum(int value)
	{
		switch(value)
		{
		case 1: return New;
		case 2: return Active;
		case 3: return Suspended;
		case 4: return Terminated;
		case 5: return Locked;
		case 6: return SetupProfile;
		case 7: return Abandoned;
		case 8: return IdleLocked;
		// 0 and unknown numbers map to null, never to Unused_0.
		default: return null;
		}
	}

	public static UserStateFsm getEnum(String value)
	{
		return valueOf(value);
	}

	/**
	 * above/below follow the numeric order, which is not a progression of states; Locked is above
	 * Terminated only by number.
	 */
	public boolean above(UserStateFsm target)
	{
		return this.compareTo(target) > 0;
	}

	public boolean below(UserStateFsm target)
	{
		return this.compareTo(target) < 0;
	}

	public int index()
	{
		for (int i = 0; i < allEnums.length; i++)
		{
			if (allEnums[i].name().equals(this.name()))
			{
				return i;
			}
		}

		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context ctx)
	{
		try
		{
			// The array is read at the declared number, so entry 0 has to be a placeholder label.
			String[] elems = ctx.getResources().getStringArray(R.array.bdd_userstatefsm);
			if (index < elems.length)
				return elems[index];
			else
				return elems[0];
		}
		catch (Exception ex)
		{
			return "";
		}
	}

	/**
	 * Transition names for this state machine; they are plain constants with no mapping to the
	 * states they lead to.
	 */
	public enum Action
	{
		Activate,
		Verify,
		Abandon,
		Terminate,
		Suspend,
		Resume,
		Lock,
		IdleLock,
		Unlock
	}
}
