/*
 * Holds a summary of one event: its ids, start and end times, place, topic and the current user's
 * reply. The copy constructor copies each field, and dbgstr builds the text that toString returns.
 */
package com.cydador.evt.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

public abstract class SimpleEventCoreData extends AmaData implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	//Add Member Variables
    public String itemId = null;
    public String tid = null;
    public Date eventStartTime = null;
    public Date eventEndTime = null;
    public String geoPlace = null;
    public String topic = null;
    /**
     * Defaults to NotReply rather than null, so a new event counts as unanswered.
     */
    public ReplyTypeEnum myReplyType = ReplyTypeEnum.NotReply;
	
	//Constructor
	public SimpleEventCoreData(){
		//do nothing
	}
	
	/**
	 * Copies references only, so both Date objects are shared with fromObj and changing one with
	 * setTime changes both. A null fromObj throws NullPointerException.
	 */
	public SimpleEventCoreData(SimpleEventCoreData fromObj) throws Exception{
		this.itemId = fromObj.itemId;
		this.tid = fromObj.tid;
		this.eventStartTime = fromObj.eventStartTime;
		this.eventEndTime = fromObj.eventEndTime;
		this.geoPlace = fromObj.geoPlace;
		this.topic = fromObj.topic;
		this.myReplyType = fromObj.myReplyType;
	}
    
	public String dbgstr(){
		StringBuilder		    sb = new StringBuilder();		
		
		try{
			// Output looks like ClassName@1a2b3c[itemId=...,myReplyType=...]. Null fields print as
			// null, and if anything fails the partial text is still returned after a debug log.
			sb.append(this.getClass().getName()); sb.append('@'); sb.append(Integer.toHexString(System.identityHashCode(this))); sb.append("[");
			//Add Member String
            sb.append("itemId="); sb.append(this.itemId); sb.append(",");
            sb.append("tid="); sb.append(this.tid); sb.append(",");
            sb.append("eventStartTime="); sb.append(this.eventStartTime); sb.append(",");
            sb.append("eventEndTime="); sb.append(this.eventEndTime); sb.append(",");
            sb.append("geoPlace="); sb.append(this.geoPlace); sb.append(",");
            sb.append("topic="); sb.append(this.topic); sb.append(",");
            sb.append("myReplyType="); sb.append(this.myReplyType);
			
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
