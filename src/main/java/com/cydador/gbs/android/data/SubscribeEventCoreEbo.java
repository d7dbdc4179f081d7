/*
 * Holds one SubscribeEvent record as public, nullable fields: the column values, the linked
 * EventEbo and AccUserEbo, and their application-defined IDs. getEventPhoto changes the stored
 * photo when it is read, and toString builds a one-line debug dump of the column fields.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SubscribeEvent entity bean class.
 */
public abstract class SubscribeEventCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(SubscribeEventCoreEbo.class);

	public SubscribeEventPk pk = null;
	public String tblName = "SubscribeEvent";
	public Integer subscribeEventOid = null;
	public String subscribeEventOidEnc = null;
	public Integer eventOid = null;
	public String eventOidEnc = null;
	public Integer userOid = null;
	public Date subscribeTime = null;
	public T3File eventCover = null;
	public UploadFileInfo eventPhoto = null;
	public String photoFileName = null;
	public String eventTopic = null;
	public String categoryNameList = null;
	public String initUserName = null;
	public String eventDispTime = null;
	public Date startTime = null;
	public Date expiryTime = null;
	public EventStateFsm state = null;
	
	/**
	 * Each instance starts with its own empty map, so callers can put entries without a null
	 * check; toString leaves it out.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	/**
	 * eventEbo, eventAppId, userEbo and userAppId are left out of toString, so the debug dump
	 * never descends into the linked beans.
	 */
	public EventEbo eventEbo = null;
	/** application defined event ID. */
	public String eventAppId = null;
	public AccUserEbo userEbo = null;
	/** application defined user ID. */
	public String userAppId = null;
	
	/**
	 * Get the event's photo, filling in its file name from photoFileName when missing.
	 * @return The event's photo.
	 */
	public UploadFileInfo getEventPhoto() {
		// Fills in the file name only when it is null, so an existing name is kept; if
		// photoFileName is also null, nothing changes. The photo object is changed in place, so
		// every holder of that UploadFileInfo sees the new name.
		if (eventPhoto != null && eventPhoto.getFileName() == null) {
			eventPhoto.setFileName(photoFileName);
		}
		return eventPhoto;
	}

	/**
	 * Set the event's photo.
	 * @param eventPhoto The event's photo.
	 */
	public void setEventPhoto(UploadFileInfo eventPhoto) {
		this.eventPhoto = eventPhoto;
	}

	/**
	 * Provides debugging information.
	 * @return Debug string.
	 */
	public String toString() {
		final StringBuilder string = new StringBuilder();
		try {
			// Uses the identity hash in hex, like Object.toString, so the prefix does not depend
			// on any overridden hashCode.
			string.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			string.append("[");
			string.append("subscribeEventOid=").append(subscribeEventOid).append(",");
			string.append("eventOid=").append(eventOid).append(",");
			string.append("userOid=").append(userOid).append(",");
			string.append("subscribeTime=").append(subscribeTime).append(",");
			string.append("eventCover=").append(eventCover).append(",");
			string.append("eventPhoto=").append(eventPhoto).append(",");
			string.append("photoFileName=").append(photoFileName).append(",");
			string.append("eventTopic=").append(eventTopic).append(",");
			string.append("categoryNameList=").append(categoryNameList).append(",");
			string.append("initUserName=").append(initUserName).append(",");
			string.append("eventDispTime=").append(eventDispTime).append(",");
			string.append("startTime=").append(startTime).append(",");
			string.append("expiryTime=").append(expiryTime).append(",");
			// state is the last field and has no trailing comma, so the bracket closes cleanly;
			// pk, tblName and the two *Enc fields are not printed.
			string.append("state=").append(state);
			string.append("]");
		} catch (Exception e) {
			// If appending fails, the error is logged and the partial text built so far is
			// returned instead of throwing.
			logger.warn("dbgstr failed", e);
		}
		return string.toString();
	}
}
