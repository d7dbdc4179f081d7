/*
 * Holds one user record as public fields: identity, contact and locale settings, photo, state
 * flags and timestamps, plus lists of related event, comment, subscription, join, init-event and
 * order records. Callers read and write the fields directly. getPhoto copies photoFileName into
 * the photo when the photo has no file name yet. toString builds a debug string from the scalar
 * columns only, and on failure it logs instead of throwing.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AccUserCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(AccUserCoreEbo.class);
	/**
	 * Key object that starts null; toString leaves it out.
	 */
	public AccUserPk pk = null;
	public String tblName = "AccUser";
	public Integer userOid = null;
	public String userName = null;
	public String email = null;
	public LocaleEnum locale = null;
	public String timeZone = null;
	public UploadFileInfo photo = null;
	public String photoFileName = null;
	public UserStateFsm userState = null;
	public Boolean useUserInfo = null;
	public String firstName = null;
	public String lastName = null;
	public String userNickname = null;
	public String tenantUserNickname = null;
	public Boolean deleted = null;
	public Date updateTime = null;
	public String fullDispName = null;
	/**
	 * The related-record lists start null, not empty, so callers must check them before iterating.
	 */
	public List<EventEbo> eventList;
	public List<EventCommentEbo> eventComment4AnsUserList;
	public List<EventCommentEbo> eventComment4DeleteUserList;
	public List<SubscribeEventEbo> subscribeEventList;
	public List<JoinEventEbo> joinEventList;
	public List<InitEventEbo> initEventList;
	public List<OrderEbo> orderList;
	/**
	 * Each instance gets its own empty map; toString does not print it.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	public AccUserCoreEbo() {
	}
	
	/**
	 * Fills the name only when a photo exists and has none, so a name that is already set is kept;
	 * with a null photo this returns null and ignores photoFileName.
	 */
	public UploadFileInfo getPhoto() {
		if (photo!=null && photo.getFileName()==null)
			photo.setFileName(photoFileName);
		return photo;
	}
	public void setPhoto(UploadFileInfo photo) {
		this.photo = photo;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			// Starts with the class name and the identity hash in hex, so two instances with equal
			// fields still print differently.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("userOid=").append(this.userOid).append(",");
			sb.append("userName=").append(this.userName).append(",");
			sb.append("email=").append(this.email).append(",");
			sb.append("locale=").append(this.locale).append(",");
			sb.append("timeZone=").append(this.timeZone).append(",");
			sb.append("photo=").append(this.photo).append(",");
			sb.append("photoFileName=").append(this.photoFileName).append(",");
			sb.append("userState=").append(this.userState).append(",");
			sb.append("useUserInfo=").append(this.useUserInfo).append(",");
			sb.append("firstName=").append(this.firstName).append(",");
			sb.append("lastName=").append(this.lastName).append(",");
			sb.append("userNickname=").append(this.userNickname).append(",");
			sb.append("tenantUserNickname=").append(this.tenantUserNickname).append(",");
			sb.append("deleted=").append(this.deleted).append(",");
			sb.append("updateTime=").append(this.updateTime).append(",");
			sb.append("fullDispName=").append(this.fullDispName).append("]");
		} 
		catch (Exception e) {
			// Logs at warn level and still returns the partial text built before the failure.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
