/*
 * Serializable carrier for one activity's input: a type, a time and a description, separate time
 * and description pairs for appointment, task, face-to-face and other kinds, a location and a
 * contact id. Instances are built empty or copied from another instance, and toString delegates to
 * dbgstr for a one-line debug dump.
 */
package com.cydador.crm.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.Date;

/*
 * It serves as data transfer object
 */
public abstract class ActDataArgCoreData extends AmaData implements Serializable {
    /**
     * Explicit serialization version; without it the JVM would compute one from the class shape.
     */
    private static final long serialVersionUID = 1L;

	public ActivityTypeEnum actType = null;
	public Date actTime = null;
	public String description = null;
	public Date appointmentTime = null;
	public String appointmentDesc = null;
	public Date taskTime = null;
	public String taskDesc = null;
	public Date otherTime = null;
	public String otherDesc = null;
	public Date faceToFaceTime = null;
	public String faceToFaceDesc = null;
	public String actLocation = null;
	public Integer ctcOid = null;

	public ActDataArgCoreData() {
		
	}
	/**
	 * Copies references, not values: the Date objects end up shared with source, so mutating a
	 * date on one instance changes the other's, and a null source throws NullPointerException.
	 */
	public ActDataArgCoreData(ActDataArgCoreData source) throws Exception {
		actType = source.actType;
		actTime = source.actTime;
		description = source.description;
		appointmentTime = source.appointmentTime;
		appointmentDesc = source.appointmentDesc;
		taskTime = source.taskTime;
		taskDesc = source.taskDesc;
		otherTime = source.otherTime;
		otherDesc = source.otherDesc;
		faceToFaceTime = source.faceToFaceTime;
		faceToFaceDesc = source.faceToFaceDesc;
		actLocation = source.actLocation;
		ctcOid = source.ctcOid;
	}

	public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
	        // The class name plus the identity hash in hex tell apart instances whose fields are
	        // equal.
	        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
	        sb.append("actType=").append(this.actType).append(',');
	        sb.append("actTime=").append(this.actTime).append(',');
	        sb.append("description=").append(this.description).append(',');
	        sb.append("appointmentTime=").append(this.appointmentTime).append(',');
	        sb.append("appointmentDesc=").append(this.appointmentDesc).append(',');
	        sb.append("taskTime=").append(this.taskTime).append(',');
	        sb.append("taskDesc=").append(this.taskDesc).append(',');
	        sb.append("otherTime=").append(this.otherTime).append(',');
	        sb.append("otherDesc=").append(this.otherDesc).append(',');
	        sb.append("faceToFaceTime=").append(this.faceToFaceTime).append(',');
	        sb.append("faceToFaceDesc=").append(this.faceToFaceDesc).append(',');
	        sb.append("actLocation=").append(this.actLocation).append(',');
	        sb.append("ctcOid=").append(this.ctcOid);
	        sb.append(']');
		} catch (Exception e) {
			// A failure is logged at debug level and whatever text was built so far is still
			// returned.
			Log.d( this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
	}

    @Override
    public String toString()
    {
    	// Delegating keeps toString and dbgstr output identical.
    	return dbgstr();
    }
}
