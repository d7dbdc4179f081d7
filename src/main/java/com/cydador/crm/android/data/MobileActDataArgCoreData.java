/*
 * Holds an activity's MobileActivityTypeEnum type, time, description and location, the
 * appointment, task and face-to-face times with their descriptions, and ctcOid, each starting
 * null. Instances can be copied field by field and rendered as a one-line debug string, which
 * toString also returns.
 */
package com.cydador.crm.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

public abstract class MobileActDataArgCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;

	public MobileActivityTypeEnum mobileActType = null;
	public Date actTime = null;
	public String description = null;
	public Date appointmentTime = null;
	public String appointmentDesc = null;
	public Date taskTime = null;
	public String taskDesc = null;
	public Date faceToFaceTime = null;
	public String faceToFaceDesc = null;
	public String actLocation = null;
	public Integer ctcOid = null;

	public MobileActDataArgCoreData() {
	}

	/**
	 * Copies references, so the Date objects are shared with source and changing one in place
	 * shows in both objects. A null source throws NullPointerException on the first read.
	 */
	public MobileActDataArgCoreData(MobileActDataArgCoreData source) throws Exception {

		mobileActType = source.mobileActType;
		actTime = source.actTime;
		description = source.description;
		appointmentTime = source.appointmentTime;
		appointmentDesc = source.appointmentDesc;
		taskTime = source.taskTime;
		taskDesc = source.taskDesc;
		faceToFaceTime = source.faceToFaceTime;
		faceToFaceDesc = source.faceToFaceDesc;
		actLocation = source.actLocation;
		ctcOid = source.ctcOid;
	}

	/**
	 * Output looks like ClassName@hash[mobileActType=...,ctcOid=...], and null fields print as
	 * "null". If appending fails, the error is logged at debug level and the partial text is
	 * returned.
	 */
	public String dbgstr() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("mobileActType=").append(mobileActType).append(",");
			sb.append("actTime=").append(actTime).append(",");
			sb.append("description=").append(description).append(",");
			sb.append("appointmentTime=").append(appointmentTime).append(",");
			sb.append("appointmentDesc=").append(appointmentDesc).append(",");
			sb.append("taskTime=").append(taskTime).append(",");
			sb.append("taskDesc=").append(taskDesc).append(",");
			sb.append("faceToFaceTime=").append(faceToFaceTime).append(",");
			sb.append("faceToFaceDesc=").append(faceToFaceDesc).append(",");
			sb.append("actLocation=").append(actLocation).append(",");
			sb.append("ctcOid=").append(ctcOid);
			sb.append("]");
		}
		catch(Exception e) {
			Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString() {
		return dbgstr();
	}

}
