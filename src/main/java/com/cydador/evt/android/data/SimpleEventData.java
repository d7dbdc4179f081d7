/*
 * Concrete event summary that adds nothing to its parent's fields.
 */
package com.cydador.evt.android.data;

public class SimpleEventData extends SimpleEventCoreData
{
	//Constructor
	public SimpleEventData(){
		
	}
}
