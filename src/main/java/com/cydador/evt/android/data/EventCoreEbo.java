/*
 * Holds one event record as public nullable fields and renders most of them into a one-line debug
 * string. Every field starts null except tblName, preset to "Event", and fileInfoMap, which starts
 * as an empty HashMap. Raw keys such as hostUserOid sit beside resolved objects for the host,
 * creator and updater, so one record can carry both ids and looked-up details. toString appends
 * name=value pairs in a fixed order and leaves out pk, tblName, eventOidEnc, the host, creator and
 * updater objects and uids, eventInviteeList and fileInfoMap.
 */
package com.cydador.evt.android.data;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public abstract class EventCoreEbo extends AmaEbo {
 	@SuppressWarnings("hiding")
    private static final Logger logger = LoggerFactory.getLogger(EventCoreEbo.class);
 	public EventPk pk = null;
 	/**
 	 * The only String field with a non-null default.
 	 */
 	public String tblName = "Event";
 	public Integer version = null;
 	public Integer eventOid = null;
 	public String eventOidEnc = null;
 	public Integer hostUserOid = null;
 	public String topic = null;
 	public String detail = null;
 	/**
 	 * Both Dates print through Date.toString in toString, which formats them in the device's
 	 * default time zone.
 	 */
 	public Date eventStartTime = null;
 	public Date eventEndTime = null;
 	/**
 	 * Location appears twice, as geoPoint and geoPlace here and as the location, latitude and
 	 * longitude strings below; this class keeps no link between them.
 	 */
 	public GeoPoint geoPoint = null;
 	public String geoPlace = null;
 	public Boolean rsvp = null;
 	public EventStatusEnum status = null;
 	public T3FileSet images = null;
 	public T3FileSet files = null;
 	public Date lastUpdateTime = null;
 	public Date createTime = null;
 	public Date updateTime = null;
 	public T3FileSet previewUrlFiles = null;
 	public Integer createUserOid = null;
 	public Integer updateUserOid = null;
 	public TenantTypeEnum tenantType = null;
 	public String itemId = null;
 	public Integer itemSeq = null;
 	public Date pinTime = null;
 	public T3FileSet attFiles = null;
 	public Integer bookingOid = null;
 	public Integer roomOid = null;
 	public String roomName = null;
 	public PrivacyEnum privacy = null;
 	/**
 	 * The end-prefixed counts and the plain counts below are independent Integers; this class
 	 * neither sums nor compares them, and any of them may be null.
 	 */
 	public Integer endYesCount = null;
 	public Integer endNoCount = null;
 	public Integer endMaybeCount = null;
 	public Integer endNotReplyCount = null;
 	public Integer yesCount = null;
 	public Integer noCount = null;
 	public Integer maybeCount = null;
 	public Integer notReplyCount = null;
 	public Integer likeCnt = null;
 	public Integer commentCnt = null;
 	/**
 	 * Boxed Booleans here are three-state: null means unset, and unboxing a null one in a
 	 * condition throws NullPointerException.
 	 */
 	public Boolean isLike = null;
 	public Boolean isComment = null;
 	public String activityContent = null;
 	public Integer readCnt = null;
 	public Boolean isRead = null;
 	public Integer memberCnt = null;
 	public String activityUuid = null;
 	public String tid = null;
 	public String did = null;
 	public String tenantName = null;
 	public String subject = null;
 	public String content = null;
 	public String highlight = null;
 	public ReplyTypeEnum myReplyType = null;
 	public List<String> previewUrls = null;
 	public List<Integer> collabOidList = null;
 	public String location = null;
 	public String latitude = null;
 	public String longitude = null;
 	public Boolean allDayEvent = null;
 	/**
 	 * Separate from updateUserOid; toString prints both.
 	 */
 	public Integer updator = null;
 	public Boolean isHost = null;
 	public ReplyTypeEnum replyType = null;
 	public Boolean groupEvent = null;
 	public MemberTypeEnum memberType = null;
 	/**
 	 * Resolved host details keyed by hostUserOid; toString prints none of these three, nor the
 	 * matching creator and updater groups below.
 	 */
 	public Account hostUserEbo = null;
 	public TenantMember hostUserMemberEbo = null;
 	public String hostUserUid = null;
 	/**
 	 * Invitees as objects; toString prints only the string list inviteeList next to it.
 	 */
 	public List<EventInviteeEbo> eventInviteeList = null;
 	public List<String> inviteeList = null;
 	public Integer myPrgsStateValue = null;
 	public List<PrgsStateClcData> prgsStateClcList = null;
 	public Account createUserEbo = null;
 	public TenantMember createUserMemberEbo = null;
 	public String createUserUid = null;
 	public Account updateUserEbo = null;
 	public TenantMember updateUserMemberEbo = null;
 	public String updateUserUid = null;
 	public Boolean passNotice = null;
 	public String helpUrl = null;
 	public Boolean update2Wall = null;
 	public List<String> allowViewers = null;
 	public ReminderTypeEnum myReminderType = null;
 	public Date myRemindTime = null;
 	/**
 	 * Created eagerly, so put works on a new instance without creating the map first; toString
 	 * doesn't print it.
 	 */
 	public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();

 	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		try {
			// Gives the concrete subclass name, since this class is abstract.
			sb.append(this.getClass().getName());
			sb.append('@');
			// Identity hash, not hashCode, so a subclass that overrides hashCode doesn't change
			// this part; together with the class name it gives the ClassName@hex shape of
			// Object.toString before the bracketed field list.
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
	
			sb.append("version=");
			// StringBuilder.append(Object) writes null for an unset field, so a fresh instance
			// gives version=null,eventOid=null and so on.
			sb.append(version);
			sb.append(",");
			
			sb.append("eventOid=");
			sb.append(eventOid);
			sb.append(",");
			
			sb.append("hostUserOid=");
			sb.append(hostUserOid);
			sb.append(",");
			
			sb.append("topic=");
			sb.append(topic);
			sb.append(",");
			
			sb.append("detail=");
			sb.append(detail);
			sb.append(",");
			
			sb.append("eventStartTime=");
			sb.append(eventStartTime);
			sb.append(",");
			
			sb.append("eventEndTime=");
			sb.append(eventEndTime);
			sb.append(",");
			
			sb.append("geoPoint=");
			// Non-String values such as geoPoint go through String.valueOf, so their own toString
			// decides the text.
			sb.append(geoPoint);
			sb.append(",");
			
			sb.append("geoPlace=");
			sb.append(geoPlace);
			sb.append(",");
			
			sb.append("rsvp=");
			sb.append(rsvp);
			sb.append(",");
			
			sb.append("status=");
			sb.append(status);
			sb.append(",");
			
			sb.append("images=");
			sb.append(images);
			sb.append(",");
			
			sb.append("files=");
			sb.append(files);
			sb.append(",");
			
			sb.append("lastUpdateTime=");
			sb.append(lastUpdateTime);
			sb.append(",");
			
			sb.append("createTime=");
			sb.append(createTime);
			sb.append(",");
			
			sb.append("updateTime=");
			sb.append(updateTime);
			sb.append(",");
			
			sb.append("previewUrlFiles=");
			sb.append(previewUrlFiles);
			sb.append(",");
			
			sb.append("createUserOid=");
			sb.append(createUserOid);
			sb.append(",");
			
			sb.append("updateUserOid=");
			sb.append(updateUserOid);
			sb.append(",");
			
			sb.append("tenantType=");
			sb.append(tenantType);
			sb.append(",");
			
			sb.append("itemId=");
			sb.append(itemId);
			sb.append(",");
			
			sb.append("itemSeq=");
			sb.append(itemSeq);
			sb.append(",");
			
			sb.append("pinTime=");
			sb.append(pinTime);
			sb.append(",");
			
			sb.append("attFiles=");
			sb.append(attFiles);
			sb.append(",");
			
			sb.append("bookingOid=");
			sb.append(bookingOid);
			sb.append(",");
			
			sb.append("roomOid=");
			sb.append(roomOid);
			sb.append(",");
			
			sb.append("roomName=");
			sb.append(roomName);
			sb.append(",");
			
			sb.append("privacy=");
			sb.append(privacy);
			sb.append(",");
			
			sb.append("endYesCount=");
			sb.append(endYesCount);
			sb.append(",");
			
			sb.append("endNoCount=");
			sb.append(endNoCount);
			sb.append(",");
			
			sb.append("endMaybeCount=");
			sb.append(endMaybeCount);
			sb.append(",");
			
			sb.append("endNotReplyCount=");
			sb.append(endNotReplyCount);
			sb.append(",");
			
			sb.append("yesCount=");
			sb.append(yesCount);
			sb.append(",");
			
			sb.append("noCount=");
			sb.append(noCount);
			sb.append(",");
			
			sb.append("maybeCount=");
			sb.append(maybeCount);
			sb.append(",");
			
			sb.append("notReplyCount=");
			sb.append(notReplyCount);
			sb.append(",");
			
			sb.append("likeCnt=");
			sb.append(likeCnt);
			sb.append(",");
			
			sb.append("commentCnt=");
			sb.append(commentCnt);
			sb.append(",");
			
			sb.append("isLike=");
			sb.append(isLike);
			sb.append(",");
			
			sb.append("isComment=");
			sb.append(isComment);
			sb.append(",");
			
			sb.append("activityContent=");
			sb.append(activityContent);
			sb.append(",");
			
			sb.append("readCnt=");
			sb.append(readCnt);
			sb.append(",");
			
			sb.append("isRead=");
			sb.append(isRead);
			sb.append(",");
			
			sb.append("memberCnt=");
			sb.append(memberCnt);
			sb.append(",");
			
			sb.append("activityUuid=");
			sb.append(activityUuid);
			sb.append(",");
			
			sb.append("tid=");
			sb.append(tid);
			sb.append(",");
			
			sb.append("did=");
			sb.append(did);
			sb.append(",");
			
			sb.append("tenantName=");
			sb.append(tenantName);
			sb.append(",");
			
			sb.append("subject=");
			sb.append(subject);
			sb.append(",");
			
			sb.append("content=");
			sb.append(content);
			sb.append(",");
			
			sb.append("highlight=");
			sb.append(highlight);
			sb.append(",");
			
			sb.append("myReplyType=");
			sb.append(myReplyType);
			sb.append(",");
			
			sb.append("previewUrls=");
			sb.append(previewUrls);
			sb.append(",");
			
			sb.append("collabOidList=");
			sb.append(collabOidList);
			sb.append(",");
			
			sb.append("location=");
			sb.append(location);
			sb.append(",");
			
			sb.append("latitude=");
			sb.append(latitude);
			sb.append(",");
			
			sb.append("longitude=");
			sb.append(longitude);
			sb.append(",");
			
			sb.append("allDayEvent=");
			sb.append(allDayEvent);
			sb.append(",");
			
			sb.append("updator=");
			sb.append(updator);
			sb.append(",");
			
			sb.append("isHost=");
			sb.append(isHost);
			sb.append(",");
			
			sb.append("replyType=");
			sb.append(replyType);
			sb.append(",");
			
			sb.append("groupEvent=");
			sb.append(groupEvent);
			sb.append(",");
			
			sb.append("memberType=");
			sb.append(memberType);
			sb.append(",");
			
			sb.append("inviteeList=");
			sb.append(inviteeList);
			sb.append(",");
			
			sb.append("myPrgsStateValue=");
			sb.append(myPrgsStateValue);
			sb.append(",");
			
			sb.append("prgsStateClcList=");
			sb.append(prgsStateClcList);
			sb.append(",");
			
			sb.append("passNotice=");
			sb.append(passNotice);
			sb.append(",");
			
			sb.append("helpUrl=");
			sb.append(helpUrl);
			sb.append(",");
			
			sb.append("update2Wall=");
			sb.append(update2Wall);
			sb.append(",");
			
			sb.append("allowViewers=");
			sb.append(allowViewers);
			sb.append(",");
			
			sb.append("myReminderType=");
			sb.append(myReminderType);
			sb.append(",");
			
			sb.append("myRemindTime=");
			// The last pair has no trailing comma, so the output ends
			// ...,myReminderType=null,myRemindTime=null].
			sb.append(myRemindTime);
		
			sb.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	};
}
