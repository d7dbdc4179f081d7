/*
 * Holds one JoinEvent record with the same public, nullable event fields as the InitEvent entity,
 * keyed by a JoinEventPk and labelled with the table name JoinEvent. Beyond plain fields it links
 * the category, the initiating user and the user entities, and the creator and updater accounts.
 * The photo getter copies photoFileName into a nameless photo, and toString prints only the class,
 * identity hash, eventOid and userOid.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class JoinEventCoreEbo extends AmaEbo{
                
    private static final Logger logger = 
        LoggerFactory.getLogger(JoinEventCoreEbo.class);

	/**
	 * Fields other than tblName and fileInfoMap default to null, so boxed Integer and Boolean
	 * values need a null check before unboxing.
	 */
	public JoinEventPk pk = null;
	public String tblName = "JoinEvent";
	public Integer eventOid = null;
	public String eventOidEnc = null;
	public String eventTopic = null;
	public String eventDesc = null;
	public CurrencyEnum currencyType = null;
	public Integer minQty = null;
	public Integer maxQty = null;
	public Date startTime = null;
	public Date expiryTime = null;
	public EventStateFsm state = null;
	public EventStateReasonEnum stateReason = null;
	public Boolean isOverMinQty = null;
	/**
	 * eventPhoto and photoFileName are kept apart; the getter joins them.
	 */
	public UploadFileInfo eventPhoto = null;
	public String photoFileName = null;
	public Boolean allowShareMedia = null;
	public Boolean allowViewOrder = null;
	public Boolean allowDuplicateOrder = null;
	public T3File eventCover = null;
	public TenantTypeEnum tenantType = null;
	public String itemId = null;
	public Boolean sendUpdNotify = null;
	public String nameSuggest = null;
	public Integer totalQuantity = null;
	public Money totalPrice = null;
	public Integer remainProduct = null;
	public String initUserName = null;
	public String oriEventTopic = null;
	/**
	 * categoryList holds integers here but is a String in the query bean.
	 */
	public List<Integer> categoryList = null;
	public String categoryNameList = null;
	public Integer categoryOid = null;
	public String eventDispTime = null;
	public Boolean allDayEvent = null;
	public Boolean isInitiator = null;
	public Boolean canUpdate = null;
	public Boolean canSubscribe = null;
	public Boolean canUnsubscribe = null;
	public Boolean canDuplicate = null;
	public Boolean canOrder = null;
	public Boolean showCountDown = null;
	public String stateDesc = null;
	public Integer commentCount = null;
	public Date startTimeCountDown = null;
	public QueryConditionEnum queryCondition = null;
	public Integer createEventUserOid = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;
	public Integer userOid = null;

	// one-to-one reference name: photo
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * When a photo is present but unnamed, the stored photo is given photoFileName and keeps it; a
     * null photo, or one already named, comes back unchanged.
     */
    public UploadFileInfo getEventPhoto(){
        if(eventPhoto != null && eventPhoto.getFileName() == null)
            eventPhoto.setFileName(photoFileName);
        return eventPhoto;
    }

    /**
     * Stores the given photo as is, leaving photoFileName alone.
     */
    public void setEventPhoto(UploadFileInfo eventPhoto){
        this.eventPhoto = eventPhoto;
    }

	// many-to-one reference name: category
	public CategoryEbo categoryEbo = null;
	public String categoryAppId = null;

	// many-to-one reference name: initUser
	public AccUserEbo initUserEbo = null;
	public String initUserAppId = null;

	// many-to-one reference name: user
	public AccUserEbo userEbo = null;
	public String userAppId = null;
	
	/**
	 * The creator and updater are each carried three ways: as an Account, as a TenantMember and as
	 * a uid string.
	 */
	public Account createEventUserEbo;
	public TenantMember createEventUserMemberEbo;
	public String createEventUserUid;
	public Account updateUserEbo;
	public TenantMember updateUserMemberEbo;
	public String updateUserUid;

        
                
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try{
            // The class name comes from getClass, so subclasses print their own name, and a null
            // oid prints as the text null.
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("eventOid=").append(this.eventOid).append(",");
            sb.append("userOid=").append(this.userOid);
            sb.append("]");
        }catch(Exception e){
            // A failure while building is logged as a warning, and the partial text is still
            // returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
