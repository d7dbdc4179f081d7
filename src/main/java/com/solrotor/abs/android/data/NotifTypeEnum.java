/*
 * Converts notification kinds between integer codes, constant names and localized labels. Codes 1
 * to 5 map to Notification through GroupEvent in declaration order, so value() equals the code and
 * above and below follow the same numeric order.
 */
package com.solrotor.abs.android.data;

import android.content.Context;

import com.ralvovo.ama.data.L10NEnum;
import com.solrotor.abs.R;

public enum NotifTypeEnum implements L10NEnum
{
	Unused_0(0),
	Notification(1),
	Event(2),
	ChatRoom(3),
	Url(4),
	GroupEvent(5);

	private int index;
	/**
	 * Shared by getAllEnums, getAllEnumLocalizedName and index(), with GroupEvent last at position
	 * 4.
	 */
	private static NotifTypeEnum[] allEnums = { Notification, Event, ChatRoom, Url, GroupEvent };
	public static NotifTypeEnum[] getAllEnums() { return allEnums; }
	public static String[] getAllEnumLocalizedName(Context context)
	{
		String[] names = new String[allEnums.length];
		for(int i=0; i<allEnums.length; i++){
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}
	NotifTypeEnum(int index)
	{
		this.index = index;
	}
	public int value()
	{
		return ordinal();
	}
	public static  NotifTypeEnum getEnum(int index)
	{
		switch(index)
		{
			case 1: return Notification;
			case 2: return Event;
			case 3: return ChatRoom;
			case 4: return Url;
			case 5: return GroupEvent;
		}
		return null;
	}
	public static NotifTypeEnum getEnum(String name)
	{
		return valueOf(name);
	}
	/**
	 * Uses compareTo, which follows declaration order, so Url.above(ChatRoom) is true because 4
	 * exceeds 3.
	 */
	public boolean above(NotifTypeEnum nte) { return compareTo(nte) > 0; }
	public boolean below(NotifTypeEnum nte) { return compareTo(nte) < 0; }
	public int index()
	{
		for(int i=0; i<allEnums.length; i++){
			if(allEnums[i].name().equals(this.name()))
				return i;
		}
		throw new RuntimeException("can't find enum index...");
	}
	public String toString(Context c)
	{
		try{
			final String[] names = c.getResources().getStringArray(R.array.abs_notiftypeenum);
			// An array with fewer than six entries makes GroupEvent, code 5, show names[0]
			// instead.
			return (index < names.length)? names[index] : names[0];
		} catch(Exception e){
			return "";
		}	
	}	

	
}
