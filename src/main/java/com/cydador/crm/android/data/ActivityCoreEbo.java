/*
 * Activity entity holding numeric ids, type and state, the activity's own start, end, create and
 * update times, time and description pairs for appointment, task, face-to-face and other
 * follow-ups, display date and time values, a time range and upload info. It also has slots for
 * the related contact entity and for the Account and TenantMember objects of the contact user and
 * of the creating user, all starting null. toString prints only the column-like fields and leaves
 * out the Enc strings, the upload map and the related objects.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity persistent entity
 */
public abstract class ActivityCoreEbo extends AmaEbo
{
	private static final Logger logger = LoggerFactory.getLogger(ActivityCoreEbo.class);

	public ActivityPk pk = null;
	public String tblName = "Activity";

	public Integer actOid = null;
	/**
	 * actOidEnc and ctcOidEnc are strings kept beside the numeric ids; nothing in this class
	 * derives one from the other.
	 */
	public String actOidEnc = null;
	public Integer ctcOid = null;
	public String ctcOidEnc = null;
	public ActivityTypeEnum actType = null;
	public String actLocation = null;
	public Date actTime = null;
	public String description = null;
	public Date actEndTime = null;
	public ActivityStateEnum actState = null;
	public Integer createUserOid = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Date appointmentTime = null;
	public String appointmentDesc = null;
	public Date taskTime = null;
	public String taskDesc = null;
	public Date faceToFaceTime = null;
	public String faceToFaceDesc = null;
	public Date otherActTime = null;
	public String otherActDesc = null;
	public MobileActivityTypeEnum mobileActType = null;
	/**
	 * date4Disp, time4Disp and actTimeRange are separate values from actTime; this class does not
	 * keep them in step with it.
	 */
	public CalDate date4Disp = null;
	public Hhmm time4Disp = null;
	public DateRg actTimeRange = null;
	public Integer contactUserOid = null;
	/**
	 * Starts as an empty map, so entries can be added without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	public ContactEbo contactEbo = null;

	public String contactAppId = null;

	/**
	 * The contact user is reachable through contactUserOid and through this uid string; the two
	 * fields after it hold that user's Account and TenantMember objects.
	 */
	public String contactUserUid = null;
	public Account contactUserEbo = null;
	public TenantMember contactUserMemberEbo = null;

	public String createUserUid = null;
	public Account createUserEbo = null;
	public TenantMember createUserMemberEbo = null;

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append('[');
			sb.append("actOid=").append(this.actOid).append(',');
			sb.append("ctcOid=").append(this.ctcOid).append(',');
			sb.append("actType=").append(this.actType).append(',');
			sb.append("actLocation=").append(this.actLocation).append(',');
			sb.append("actTime=").append(this.actTime).append(',');
			sb.append("description=").append(this.description).append(',');
			sb.append("actEndTime=").append(this.actEndTime).append(',');
			sb.append("actState=").append(this.actState).append(',');
			sb.append("createUserOid=").append(this.createUserOid).append(',');
			sb.append("createTime=").append(this.createTime).append(',');
			sb.append("updateTime=").append(this.updateTime).append(',');
			sb.append("appointmentTime=").append(this.appointmentTime).append(',');
			sb.append("appointmentDesc=").append(this.appointmentDesc).append(',');
			sb.append("taskTime=").append(this.taskTime).append(',');
			sb.append("taskDesc=").append(this.taskDesc).append(',');
			sb.append("faceToFaceTime=").append(this.faceToFaceTime).append(',');
			sb.append("faceToFaceDesc=").append(this.faceToFaceDesc).append(',');
			sb.append("otherActTime=").append(this.otherActTime).append(',');
			sb.append("otherActDesc=").append(this.otherActDesc).append(',');
			sb.append("mobileActType=").append(this.mobileActType).append(',');
			sb.append("date4Disp=").append(this.date4Disp).append(',');
			sb.append("time4Disp=").append(this.time4Disp).append(',');
			sb.append("actTimeRange=").append(this.actTimeRange).append(',');
			sb.append("contactUserOid=").append(this.contactUserOid);
			sb.append(']');
		} catch (Exception e) {
			// The exception is logged as a warning and the partly built text is returned instead
			// of being thrown.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
