/*
 * Lists the kinds of media as a localizable enum whose numeric code equals the ordinal. Unused_0
 * fills ordinal 0, so Image through Sticker carry codes 1 to 7. Display names come from the
 * bdd_mediatypeenum string array.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum MediaTypeEnum implements L10NEnum
{
	Unused_0(0),
	Image(1),
	Audio(2),
	Text(3),
	Video(4),
	UrlPreview(5),
	Location(6),
	Sticker(7),
	;

	private int index;

	private MediaTypeEnum(int index)
	{
		this.index = index;
	}

	/**
	 * Leaves out Unused_0, so these seven are all that getAllEnums and getAllEnumLocalizedName
	 * return.
	 */
	private static MediaTypeEnum[] allEnums = { Image, Audio, Text, Video, UrlPreview, Location, Sticker, };

	public static MediaTypeEnum[] getAllEnums()
	{
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] result = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; ++i)
		{
			result[i] = allEnums[i].toString(context);
		}
		return result;
	}

	public int value()
	{
		return ordinal();
	}

	public static MediaTypeEnum getEnum(int value)
	{
		switch (value)
		{
			case 1: return Image;
			case 2: return Audio;
			case 3: return Text;
			case 4: return Video;
			case 5: return UrlPreview;
			case 6: return Location;
			case 7: return Sticker;
		}
		// Code 0 or any code outside 1 to 7 yields null.
		return null;
	}

	public static MediaTypeEnum getEnum(String str)
	{
		return valueOf(str);
	}

	public boolean above(MediaTypeEnum gt)
	{
		// Compares declaration order, which matches the codes: Video.above(Audio) is true since 4
		// > 2.
		return this.compareTo(gt) > 0;
	}

	public boolean below(MediaTypeEnum gt)
	{
		return this.compareTo(gt) < 0;
	}

	public int index()
	{
		for(int i=0; i<allEnums.length; i++)
		{
			if(allEnums[i].name().equals(this.name())) return i;
		}
		throw new RuntimeException("can't find enum index...");
	}

	public String toString(Context context)
	{
		String returnValue = "";

		try
		{
			String[] values = context.getResources().getStringArray(R.array.bdd_mediatypeenum);

			// Uses the ordinal as the array position, so Sticker reads entry 7. A shorter array
			// falls back to entry 0, and any exception returns an empty string.
			if(index<values.length) return values[index];
			return values[0];
		}
		catch(Exception e){}

		return returnValue;
	}
}
