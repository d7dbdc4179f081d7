/*
 * Lists the income categories and maps between constants, numbers, names and localized labels.
 * getEnum turns a number or a name into a constant, and value gives the declaration position.
 * allEnums excludes Unused_0, and index and getAllEnumLocalizedName both work from that array.
 * toString(Context) picks a label from a string-array resource using the number passed to the
 * constructor.
 */
package com.belvalia.pal.android.data;

import android.content.Context;

import com.belvalia.pal.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * 收入類別
 */
public enum IncomeCategoryEnum
implements L10NEnum {
    
    /**
     * Placeholder at position 0; allEnums leaves it out, and getEnum(0) does not return it.
     */
    Unused_0(0),
	
    Plus(1),
    
    Minus(2),
    
    Listed(3),
    
    Reference(4),

   
	;
	
	
	public static IncomeCategoryEnum[] getAllEnums() {
		return allEnums;
	}


	/**
	 * Declaration position, which equals each constant's constructor number: Plus is 1 and
	 * Reference is 4.
	 */
	public int value() {
		return this.ordinal();
	}
	
	
	/**
	 * Maps 1 to 4 onto constants; 0, negative numbers and anything above 4 give null, so callers
	 * must handle null.
	 */
	public static IncomeCategoryEnum getEnum(int idx) {
		switch (idx) {
		
		case 1:
		  return Plus;
		
		case 2:
		  return Minus;
		
		case 3:
		  return Listed;
		
		case 4:
		  return Reference;
		
		default:
			return null;
		}
	}
	
	
	public static IncomeCategoryEnum getEnum(String name) {
		// valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		// null.
		return IncomeCategoryEnum.valueOf(name);
	}
    

	/**
	 * The four usable categories in declaration order; getAllEnums returns this array itself, so a
	 * caller that changes it changes it for everyone.
	 */
	private static IncomeCategoryEnum[] allEnums = 
		new IncomeCategoryEnum[] {
		
		Plus,
    
    Minus,
    
    Listed,
    
    Reference,
    
		};
	
		
	/**
	 * Compares declaration order, so Minus is above Plus and below Listed.
	 */
	public boolean above(IncomeCategoryEnum a) {
		return this.compareTo(a) > 0;
	}
	
	
	public boolean below(IncomeCategoryEnum a) {
		return this.compareTo(a) < 0;
	}
	
    
	/**
	 * Position of this constant's name in the localized name array.
	 */
	private int index;
	
	
	/**
	 * a private constructor
	 * @param idx
	 */
	private IncomeCategoryEnum(int idx) {
		
		index = idx;
		
	}
	
	
	/**
	 * Position in allEnums rather than the constructor number: Plus gives 0 and Reference gives 3.
	 * Unused_0 is not in the array, so it reaches the exception.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) return i;
		}
		
		throw new RuntimeException("can't find enum index...");
	}
	
	
	/**
	 * get i18n enum names
	 */
	public static String[] getAllEnumLocalizedName(final Context ctx) {		
		String[] enumTrueNames = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			// The labels follow the order of allEnums, so position i of the result matches
			// getAllEnums()[i].
			enumTrueNames[i] = allEnums[i].toString(ctx);
		}
		
		return enumTrueNames;
	}
			
	
	/**
	 * i18n
	 */
	@Override
	public String toString(final Context ctx) {
		
		try {
			String[] enumTrueNames = ctx.getResources().
					getStringArray(R.array.pal_incomecategoryenum);
			
			// fall back to the first name when the array is too short
		    if (index < enumTrueNames.length) return enumTrueNames[index];
		    else return enumTrueNames[0];  
		    
		} catch (Exception e) {
			// A missing resource, or an empty array that makes the fallback index fail, yields an
			// empty string instead of an exception.
			return "";
		} 
	}
}
