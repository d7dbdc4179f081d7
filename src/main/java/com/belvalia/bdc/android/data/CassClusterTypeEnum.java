/*
 * Maps the four cluster type codes, 1 to 4, to constants and localized labels. Unused_0 takes
 * ordinal 0, so value() (the ordinal) equals each code and getEnum(int) reverses it.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CassClusterTypeEnum implements L10NEnum {
	Unused_0(0),
	LocalCluster(1),
	CentralCluster(2),
	EjdBdCluster(3),
	EjdWdCluster(4);

	private int index;

	/**
	 * Gives index() its positions, one below each code: LocalCluster is 0 and EjdWdCluster is 3.
	 */
	private static CassClusterTypeEnum[] allEnums = {LocalCluster, CentralCluster, EjdBdCluster, EjdWdCluster};
	CassClusterTypeEnum(int index) {this.index = index;}

	public static CassClusterTypeEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] all = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i) {
			all[i] = allEnums[i].toString(context);
		}
		return all;
	}
	
	public int value() {
		return this.ordinal();
	}

	/**
	 * Returns null for 0 and for every value outside 1 to 4.
	 */
	public static CassClusterTypeEnum getEnum(int value) {
		switch(value) {
			case 1: return LocalCluster;
			case 2: return CentralCluster;
			case 3: return EjdBdCluster;
			case 4: return EjdWdCluster;
		}
		return null;
	}

	public static CassClusterTypeEnum getEnum(String name) {
		return valueOf(name);
	}
	public boolean above(CassClusterTypeEnum other) {
		return this.compareTo(other) > 0;
	}

	public boolean below(CassClusterTypeEnum other) {
		return this.compareTo(other) < 0;
	}

	public int index() {
		for (int i = 0; i < allEnums.length; ++i) {
			if (allEnums[i].name().equals(this.name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Uses the code to index bdc_cassclustertypeenum. An array with fewer than 5 entries makes
	 * EjdWdCluster fall back to entry 0, and any exception yields "".
	 */
	@Override
	public String toString(Context context) {
		try {
			Resources r = context.getResources();
			String[] names = r.getStringArray(R.array.bdc_cassclustertypeenum);
			return names[this.index < names.length ? this.index : 0];
		}
		catch (Exception e) {}

		return "";
	}
}
