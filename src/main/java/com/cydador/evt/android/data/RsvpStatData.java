/*
 * Concrete RSVP tally that adds nothing to its parent's fields.
 */
package com.cydador.evt.android.data;

public class RsvpStatData extends RsvpStatCoreData
{
	//Constructor
	public RsvpStatData(){
		
	}
}
