/*
 * Enumerates Pre, Post and NoLimit after a placeholder Unused_0, which keeps each ordinal equal to
 * its constructor index (1, 2, 3). allEnums leaves out the placeholder and drives the
 * localized-name list and index(). Labels are looked up in a string resource array by the
 * constructor index, falling back to entry 0 when the array is too short.
 */
package com.belvalia.lvs.android.data;

import android.content.Context;
import android.content.res.Resources;

import com.belvalia.lvs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum OtApplyValidTypeEnum implements L10NEnum
{
      Unused_0(0)
	, Pre(1) //Pre
	, Post(2) //Post
	, NoLimit(3) //No Limit
	;

	private int index;

	private OtApplyValidTypeEnum(int index) { this.index = index; }

	private static OtApplyValidTypeEnum[] allEnums = { Pre, Post, NoLimit };

	public static OtApplyValidTypeEnum[] getAllEnums() { return allEnums; }

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] enumsName = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
			enumsName[i] = allEnums[i].toString(context);
		return enumsName;
	}

	public int value() { return ordinal(); }

	public static OtApplyValidTypeEnum getEnum(int value) {
		switch(value) {
			case 1	: return	Pre;
			case 2	: return Post;
			case 3	: return NoLimit;
		};
		return null;
	}

	public static OtApplyValidTypeEnum getEnum(String name) { return valueOf(name); }

	/**
	 * Compares by declaration order, so Post.above(Pre) and NoLimit.above(Post) are both true.
	 */
	public boolean above(OtApplyValidTypeEnum otapplyvalidtypeenum) { return (compareTo(otapplyvalidtypeenum) > 0); }
	public boolean below(OtApplyValidTypeEnum otapplyvalidtypeenum) { return (compareTo(otapplyvalidtypeenum) < 0); }

	/**
	 *  position of this constant within allEnums
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++){
			if (allEnums[i].name().equals(this.name())) return i;
        }
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context){
		// Any exception from the resource lookup, including one from a null context, is swallowed
		// and an empty string is returned.
		try{
			Resources res = context.getResources();
			String[] values = res.getStringArray(R.array.lvs_otapplyvalidtypeenum);
			if (index >= values.length){
				return values[0];
			}

			return values[index];
		}catch(Exception e){
			return "";
		}
	}
}
