package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 
 * DomainReqActionEnum data class
 *
 */

public enum DomainReqActionEnum implements L10NEnum {
  /**
   * Takes ordinal 0 so that every later constant's ordinal equals its constructor number. It is
   * left out of allEnums and getEnum(int).
   */
  Unused_0 (0),   

    /**
     * Create Domain Req.

     */
  Create (1),   

    /**
     * Set did in Domain Req.

     */
  SetDid (2),   

    /**
     * Auto accept Domain Req.

     */
  AutoAccept (3),   

    /**
     * Auto verify Domain Req.

     */
  AutoVerify (4),   

    /**
     * System cancel Domain Req.

     */
  SystemCancel (5),   

    /**
     * Bi-Direct Match Domain Req.

     */
  BiDirectMatch (6),   

    /**
     * Verify User Domain Req.

     */
  Verify (7),   

    /**
     * Accept Domain Req.

     */
  Accept (8),   

    /**
     * Approve Domain Req.

     */
  Approve (9),   

    /**
     * Reject Domain Req.

     */
  Reject (10),   

    /**
     * Cancel Domain Req.

     */
  Cancel (11),   

    /**
     * Expire Domain Req.

     */
  Expire (12);   
  
    /**
     * Lists every constant except Unused_0, in declaration order. Position here is one less than
     * the value: Create is at 0, Expire at 11.
     */
    private static DomainReqActionEnum[] allEnums = { 	Create, 	SetDid, 	AutoAccept, 	AutoVerify, 	SystemCancel, 	BiDirectMatch, 	Verify, 	Accept, 	Approve, 	Reject, 	Cancel, 	Expire }; 
    /**
     * Returns the shared array itself, so a change made by a caller is seen by every later call
     * and by index().
     */
    public static DomainReqActionEnum[] getAllEnums() {
		return allEnums;
	}
  
    /**
     * Builds one localized label per entry of allEnums, in the same order, so position i matches
     * getAllEnums()[i].
     */
    public static String[] getAllEnumLocalizedName(Context context) {
		String result[] = new String[allEnums.length];
		for (int i=0; i<allEnums.length; i++)
			result[i] = allEnums[i].toString(context);
		return result;
	}

    private int index;
    
  /**
   * The number given here is stored for toString(Context) only. Lookups by number go through
   * getEnum(int).
   */
  DomainReqActionEnum(int index) {
    this.index = index;
  }
  
  
  /**
   * Returns the ordinal. Because Unused_0 holds ordinal 0, this equals the constructor number,
   * e.g. Reject gives 10.
   */
  public int value() {
    return ordinal();
  }
  
  /**
   * Maps 1 to 12 to a constant. 0, negatives and anything above 12 return null, so callers must
   * handle null.
   */
  public static DomainReqActionEnum getEnum(int value) {
      switch (value) {
          case 1:
                  return Create; 
          case 2:
                  return SetDid; 
          case 3:
                  return AutoAccept; 
          case 4:
                  return AutoVerify; 
          case 5:
                  return SystemCancel; 
          case 6:
                  return BiDirectMatch; 
          case 7:
                  return Verify; 
          case 8:
                  return Accept; 
          case 9:
                  return Approve; 
          case 10:
                  return Reject; 
          case 11:
                  return Cancel; 
          case 12:
                  return Expire; 
          default:
                  return null;
      }
  }
  
  /**
   * Uses valueOf, so the name must match exactly and case-sensitively. An unknown name throws
   * IllegalArgumentException and null throws NullPointerException.
   */
  public static DomainReqActionEnum getEnum(String value) {
      return valueOf(value);
    }

  /**
   * Test if value of this enum is above the value of the specified enum.
   * 
   * @param e  Specified enum to compare
   * @return true if value of this enum is above the value of the specified enum, otherwise return false.
   */
  public boolean above(DomainReqActionEnum e) {
    // Compares by declaration order, so Expire is above every other constant and Unused_0 is below
    // all of them.
    return this.compareTo(e) > 0;
  }

  /**
   * Test if value of this enum is below the value of the specified enum.
   * 
   * @param e  Specified enum to compare
   * @return true if value of this enum is below the value of the specified enum, otherwise return false.
   */
  public boolean below(DomainReqActionEnum e) {
    return this.compareTo(e) < 0;
  }
  
  /**
   * Returns the position in allEnums, which is value() minus 1. Unused_0 is not in allEnums and so
   * reaches the exception.
   */
  public int index() {
    for (int i=0; i<allEnums.length; i++)
      if (allEnums[i].name().equals(name()))
        return i;
    throw new RuntimeException("can't find enum index...");
  }
  
  public String toString(Context context)  {
        try {
                // The string array is read by the constructor number. For example Approve reads
                // entry 9, so entry 0 lines up with Unused_0.
                String strings[] = context.getResources().getStringArray(R.array.bdd_domainreqactionenum); 
                // A number past the end of the array falls back to entry 0 instead of throwing.
                return index < strings.length ? strings[index] : strings[0]; 
        }
        catch (Exception e) {
          // Any failure, such as a missing resource or an empty array, gives an empty label
          // instead of an exception.
          return "";
        }
  }
}
