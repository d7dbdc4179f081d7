/*
 * Maps employee agreement types to integer codes and localized labels from the
 * hrs_empagreementtypeenum string array. The code kept in index picks the label and is what
 * getEnum(int) maps back from. allEnums, which omits Unused_0, sets the order of index() and
 * getAllEnumLocalizedName.
 */
package com.belvalia.hrs.android.data;

import android.content.Context;

import com.belvalia.hrs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum EmpAgreementTypeEnum implements L10NEnum{
    Unused_0(0),
	/** 其他*/
	Other(1),
	/**
	 * Constants must stay in code order because value() returns the ordinal; Loan, for instance,
	 * has ordinal 5 and code 5.
	 */
	Relocation(2),
	NonCompete(3),
	Training(4),
	Loan(5),
	;

	private int index;
	private EmpAgreementTypeEnum(int index) {
		this.index = index;
	}




	private static EmpAgreementTypeEnum[] allEnums = {
		Other,
		Relocation,
		NonCompete,
		Training,
		Loan,
	};

	public static EmpAgreementTypeEnum[] getAllEnums(){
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
	 * 0 and any value outside 1 to 5 give null.
	 */
	public static EmpAgreementTypeEnum getEnum(int value) {
		switch(value) {
			case 1:
				return Other;
			case 2:
				return Relocation;
			case 3:
				return NonCompete;
			case 4:
				return Training;
			case 5:
				return Loan;

		}

		return null;
	}

	public static EmpAgreementTypeEnum getEnum(String name) {
		return valueOf(name);
	}

	public boolean above(EmpAgreementTypeEnum anotherObj){
		return this.compareTo(anotherObj)>0;
	}

	public boolean below(EmpAgreementTypeEnum anotherObj){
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
			String[] array = ctx.getResources().getStringArray(R.array.hrs_empagreementtypeenum);
			// Relocation reads entry 2 of the array; a code at or past its length reads entry 0,
			// and a failed lookup returns the empty string.
			if(this.index<array.length){
				return array[this.index];
			}else{
				return array[0];
			}
		}catch(Exception e){}

		return "";
	}
}
