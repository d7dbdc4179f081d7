/*
 * Maps education degree levels to fixed integer codes and localized labels from the
 * hrs_edudegreeenum string array. Each constant's code, held in index, picks its label in
 * toString(Context) and is what getEnum(int) maps back from. allEnums sets the order used by
 * index() and getAllEnumLocalizedName. value() returns the ordinal, so constants must stay
 * declared in code order for it to equal the code.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EduDegreeEnum implements L10NEnum{
    Unused_0(0),
	/** 無學歷*/
	None(1),
	/** 專科*/
	Diploma(2),
	/** 學士*/
	Bachelor(3),
	/** 碩士*/
	Master(4),
	/** 博士*/
	PhD(5),
	/** 博士後*/
	PostDoc(6),
	/** 其他*/
	Other(7),
	/** 高中*/
	HighSchool(8),
	/** 國中*/
	JuniorHighSchool(9),
	/** 副學士*/
	AssociateDegree(10),
	;

	private int index;
	private EduDegreeEnum(int index) {
		this.index = index;
	}




	/**
	 * Leaves out Unused_0, so None sits at position 0 here though its code is 1, and index()
	 * throws for Unused_0. getAllEnums returns this same array instance on every call, so a
	 * caller's writes to it change what later calls and index() see.
	 */
	private static EduDegreeEnum[] allEnums = {
		None,
		Diploma,
		Bachelor,
		Master,
		PhD,
		PostDoc,
		Other,
		HighSchool,
		JuniorHighSchool,
		AssociateDegree,
	};

	public static EduDegreeEnum[] getAllEnums(){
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
	 * Codes outside 1 to 10, including 0, give null rather than Unused_0.
	 */
	public static EduDegreeEnum getEnum(int value) {
		switch(value) {
			case 1:
				return None;
			case 2:
				return Diploma;
			case 3:
				return Bachelor;
			case 4:
				return Master;
			case 5:
				return PhD;
			case 6:
				return PostDoc;
			case 7:
				return Other;
			case 8:
				return HighSchool;
			case 9:
				return JuniorHighSchool;
			case 10:
				return AssociateDegree;

		}

		return null;
	}

	public static EduDegreeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(EduDegreeEnum anotherObj){
		return this.compareTo(anotherObj)>0;
	}

	public boolean below(EduDegreeEnum anotherObj){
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
			// A code at or past the array's length falls back to entry 0, and any exception in the
			// lookup leaves the empty-string result; Bachelor, for example, reads entry 3.
			String[] array = ctx.getResources().getStringArray(R.array.hrs_edudegreeenum);
			if(this.index<array.length){
				return array[this.index];
			}else{
				return array[0];
			}
		}catch(Exception e){}

		return "";
	}
}
