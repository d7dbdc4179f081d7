/*
 * Localizable situations for deleting a department, each keyed by an int code from 1 to 4. A
 * placeholder at code 0 makes each constant's ordinal equal its code. allEnums and index() cover
 * only the four real constants.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum DepartmentSituationEnum implements L10NEnum {
	Unused_0(0),
	
	DELETE_NOCHILD_NOEMP(1), 
	
	DELETE_CHILD_NOEMP(2), 
	
	DELETE_CHILD_EMP(3), 
	
	DELETE_NOCHILD_EMP(4);

	/**
	 * Excludes Unused_0. As a result, index() gives DELETE_NOCHILD_NOEMP 0, while its code, held
	 * in the index field, is 1.
	 */
	private static DepartmentSituationEnum[] allEnums = { 
		DELETE_NOCHILD_NOEMP,
		DELETE_CHILD_NOEMP, 
		DELETE_CHILD_EMP,
		DELETE_NOCHILD_EMP };
	private int index = 0;
	
	private DepartmentSituationEnum (int value) {
		index = value;
	}

	public static DepartmentSituationEnum[] getAllEnums () {
		return allEnums;
	}
	
	public static String[] getAllEnumLocalizedName (Context context) {
		String[] result = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}
	
	/**
	 * Returns ordinal(), which equals the constructor code only because the constants are declared
	 * in code order 0 to 4.
	 */
	public int value() {
		return ordinal();
	}
	
	public static DepartmentSituationEnum getEnum (int value) {
		DepartmentSituationEnum e = null;
		// Any other code, including 0, yields null.
		switch (value) {
			case 1 : e = DELETE_NOCHILD_NOEMP; break;
			case 2 : e = DELETE_CHILD_NOEMP; break;
			case 3 : e = DELETE_CHILD_EMP; break;
			case 4 : e = DELETE_NOCHILD_EMP; break;
		}
		return e;
	}
	
   public static DepartmentSituationEnum getEnum (String name) {
      return valueOf(name);
   }

	public boolean above (DepartmentSituationEnum compare) {
		return this.compareTo(compare) > 0;
	}
	
	public boolean below (DepartmentSituationEnum compare) {
		return this.compareTo(compare) < 0;
	}

   public int index() {
     for (int i = 0; i < allEnums.length; i ++) {
       if (allEnums[i].name().equals(this.name()))
           return i;
     }
     throw new RuntimeException("can't find enum index...");
   }
	
	@Override
   public String toString(Context context) {
   	try {
   		String name;
   		String[] list = context.getResources().getStringArray(R.array.hrs_departmentsituationenum);
   		if (index < list.length) {
   			name = list[index];
   		} else {
   			name = list[0];
   		}
   		return name;		
   	} catch (Exception e) {
   		return "";
   	}
   }
}
