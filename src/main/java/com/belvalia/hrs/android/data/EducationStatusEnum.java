/*
 * Maps education completion states to integer codes and localized labels from the
 * hrs_educationstatusenum string array. The code stored in index selects the label and is what
 * getEnum(int) maps back from, while allEnums fixes the order for index() and
 * getAllEnumLocalizedName. value() returns the ordinal, which matches the code only while
 * declaration order follows the codes.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EducationStatusEnum implements L10NEnum{
    Unused_0(0),
	/** 畢業*/
	Graduated(1),
	/** 肄業*/
	Incomplete(2),
	/** 就學中*/
	InProgress(3),
	;

	private int index;
	private EducationStatusEnum(int index) {
		this.index = index;
	}




	/**
	 * Unused_0 is left out, so Graduated is at position 0 here and index() throws for Unused_0.
	 */
	private static EducationStatusEnum[] allEnums = {
		Graduated,
		Incomplete,
		InProgress,
	};

	public static EducationStatusEnum[] getAllEnums(){
		return allEnums;
	}

	/**
	 * Get all localized enum names
	 * @return localized names
	 */
	public static String[] getAllEnumLocalizedName(Context ctx){
		String[] ret = new String[allEnums.length];
		for(int i = 0; i < allEnums.length; ++i){
			ret[i] = allEnums[i].toString(ctx);
		}
		return ret;
	}

	public int value() {
		return this.ordinal();
	}

	/**
	 * Only 1, 2 and 3 map to constants; 0 and any other value give null.
	 */
	public static EducationStatusEnum getEnum(int value) {
		switch(value) {
			case 1:
				return Graduated;
			case 2:
				return Incomplete;
			case 3:
				return InProgress;

		}

		return null;
	}

	public static EducationStatusEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(EducationStatusEnum anotherObj){
		return this.compareTo(anotherObj)>0;
	}

	public boolean below(EducationStatusEnum anotherObj){
		return this.compareTo(anotherObj)<0;
	}

	public int index(){
		for(int pos = 0; pos < allEnums.length; ++pos){
			if(allEnums[pos].name().equals(this.name())){
				return pos;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context ctx) {
		try{
			String[] array = ctx.getResources().getStringArray(R.array.hrs_educationstatusenum);
			// InProgress reads entry 3; if the array has only three entries it falls back to entry
			// 0, and any lookup exception yields the empty string.
			if(this.index<array.length){
				return array[this.index];
			}else{
				return array[0];
			}
		}catch(Exception e){}

		return "";
	}
}
