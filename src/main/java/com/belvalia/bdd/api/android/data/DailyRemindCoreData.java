/*
 * Holds a daily reminder setting, made of a nullable on/off flag and a time of day, both null
 * after default construction. The copy constructor assigns references, so both copies then share
 * the same Hhmm instance.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.Hhmm;

import java.io.Serializable;

public abstract class DailyRemindCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;

	public DailyRemindCoreData(){
		dailyRemind = null;
		dailyRemindTime = null;
	}

	public DailyRemindCoreData(DailyRemindCoreData source) throws Exception{
		dailyRemind = source.dailyRemind;
		dailyRemindTime = source.dailyRemindTime;
	}

	public Boolean dailyRemind;

	public Hhmm dailyRemindTime;

	/**
	 * Builds a class@identity-hash[...] string in which unset fields print as null. A failure is
	 * logged at debug level and the partial text is still returned.
	 */
	public String dbgstr(){
		StringBuilder sb = new StringBuilder();
		try{
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("dailyRemind=");
			sb.append(dailyRemind);
			sb.append(",");
			sb.append("dailyRemindTime=");
			sb.append(dailyRemindTime);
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
