/*
 * Holds one RSVP tally: a reply type and how many replies have it. It has a copy constructor and a
 * debug string that toString also returns. It is Serializable, so it can be stored or passed as a
 * whole.
 */
package com.cydador.evt.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

public abstract class RsvpStatCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	//Add Member Variables
    public ReplyTypeEnum replyType = null;
    /**
     * Starts at zero rather than null, so a new tally reads 0 before anything sets it.
     */
    public Integer count = 0;
	
	//Constructor
	public RsvpStatCoreData(){
		//do nothing
	}
	
	public RsvpStatCoreData(RsvpStatCoreData fromObj) throws Exception{
		this.replyType = fromObj.replyType;
		this.count = fromObj.count;
	}
    
	public String dbgstr(){
		StringBuilder		    sb = new StringBuilder();		
		
		try{
			sb.append(this.getClass().getName()); sb.append('@'); sb.append(Integer.toHexString(System.identityHashCode(this))); sb.append("[");
			//Add Member String
            sb.append("replyType="); sb.append(this.replyType); sb.append(",");
            sb.append("count="); sb.append(this.count);
			
			sb.append("]");
		}catch(Exception e){
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}
		
		return sb.toString();
	}
	
	@Override
	public String toString(){
		return dbgstr();
	}
}
