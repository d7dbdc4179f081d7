/*
 * Abstract record of one event: ids, topic and description, currency, minimum and maximum
 * quantity, start and expiry times, an EventStateFsm state with a reason, photo and cover,
 * permission flags, totals and audit ids and times. A second group holds category ids and names, a
 * display time string, Boolean flags such as canUpdate and canOrder, a state description and a
 * comment count, and six child lists hold linked maps, comments, items, orders and subscriptions.
 * getEventPhoto fills a missing photo file name from photoFileName on read, and toString prints
 * the scalar fields for logging.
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

public abstract class EventCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EventCoreEbo.class);

    /**
     * pk starts null; tblName is a public per-instance field, so it can be reassigned on any
     * object.
     */
    public EventPk pk = null;
    public String tblName = "Event";
    
    public Integer eventOid = null;
    public String eventOidEnc = null;
    public String eventTopic = null;
    public String eventDesc = null;
    public CurrencyEnum currencyType = null;
    public Integer minQty = null;
    /**
     * Plain Integers with no check here that minQty is at most maxQty or that either is
     * non-negative.
     */
    public Integer maxQty = null;
    public Date startTime = null;
    public Date expiryTime = null;
    public EventStateFsm state = null;
    public EventStateReasonEnum stateReason = null;
    public Boolean isOverMinQty = null;
    /**
     * Read through getEventPhoto, which may copy photoFileName into it.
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
     * categoryList holds category ids as Integers while categoryNameList is a single String;
     * nothing here keeps the two in step with each other or with categoryOid.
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
    /**
     * The only collection created at construction; the six child lists below start null and need a
     * null check before use.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public Account createEventUserEbo;
    public TenantMember createEventUserMemberEbo;
    public String createEventUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;
    public List<EventCategoryMapEbo> eventCategoryMapList;
    public List<EventCommentEbo> eventCommentList;
    public List<EventItemEbo> eventItemList;
    public List<OrderItemEbo> orderItemList;
    public List<OrderEbo> orderList;
    public List<SubscribeEventEbo> subscribeEventList;
    
    /**
     * initUserEbo and categoryEbo are linked objects with app ids, kept apart from initUserName
     * and categoryOid; this class does not fill one from the other.
     */
    public AccUserEbo initUserEbo = null;
    public String initUserAppId = null;
    public CategoryEbo categoryEbo = null;
    public String categoryAppId = null;

    // Fills in a missing photo file name from photoFileName before returning
    public UploadFileInfo getEventPhoto() {
        // Changes the stored UploadFileInfo in place, so every later read sees the filled name;
        // e.g. a photo with no file name and photoFileName "a.jpg" comes back named "a.jpg". A
        // name already set is not overwritten, and if photoFileName is null too, setFileName is
        // called with null.
        if (eventPhoto != null && eventPhoto.getFileName() == null) {
            eventPhoto.setFileName(photoFileName);
        }
        return eventPhoto;
    }
    
    /**
     * Stores the object as given; the file-name fill happens only later, in getEventPhoto.
     */
    public void setEventPhoto(UploadFileInfo _eventPhoto) {
        eventPhoto = _eventPhoto;
    }

    
    /**
     * Prints the column, category, display and audit fields but not pk, tblName, eventOidEnc,
     * fileInfoMap, the user objects or the child lists, so linked collections never enter the log
     * line. eventCover and totalPrice appear through their own toString. Any exception is logged
     * as a warning and the partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("eventOid=");sb.append(eventOid);
            sb.append(",");
            sb.append("eventTopic=");sb.append(eventTopic);
            sb.append(",");
            sb.append("eventDesc=");sb.append(eventDesc);
            sb.append(",");
            sb.append("currencyType=");sb.append(currencyType);
            sb.append(",");
            sb.append("minQty=");sb.append(minQty);
            sb.append(",");
            sb.append("maxQty=");sb.append(maxQty);
            sb.append(",");
            sb.append("startTime=");sb.append(startTime);
            sb.append(",");
            sb.append("expiryTime=");sb.append(expiryTime);
            sb.append(",");
            sb.append("state=");sb.append(state);
            sb.append(",");
            sb.append("stateReason=");sb.append(stateReason);
            sb.append(",");
            sb.append("isOverMinQty=");sb.append(isOverMinQty);
            sb.append(",");
            // Reads the field rather than getEventPhoto, so logging does not change the photo's
            // file name.
            sb.append("eventPhoto=");sb.append(eventPhoto);
            sb.append(",");
            sb.append("photoFileName=");sb.append(photoFileName);
            sb.append(",");
            sb.append("allowShareMedia=");sb.append(allowShareMedia);
            sb.append(",");
            sb.append("allowViewOrder=");sb.append(allowViewOrder);
            sb.append(",");
            sb.append("allowDuplicateOrder=");sb.append(allowDuplicateOrder);
            sb.append(",");
            sb.append("eventCover=");sb.append(eventCover);
            sb.append(",");
            sb.append("tenantType=");sb.append(tenantType);
            sb.append(",");
            sb.append("itemId=");sb.append(itemId);
            sb.append(",");
            sb.append("sendUpdNotify=");sb.append(sendUpdNotify);
            sb.append(",");
            sb.append("nameSuggest=");sb.append(nameSuggest);
            sb.append(",");
            sb.append("totalQuantity=");sb.append(totalQuantity);
            sb.append(",");
            sb.append("totalPrice=");sb.append(totalPrice);
            sb.append(",");
            sb.append("remainProduct=");sb.append(remainProduct);
            sb.append(",");
            sb.append("initUserName=");sb.append(initUserName);
            sb.append(",");
            sb.append("oriEventTopic=");sb.append(oriEventTopic);
            sb.append(",");
            sb.append("categoryList=");sb.append(categoryList);
            sb.append(",");
            sb.append("categoryNameList=");sb.append(categoryNameList);
            sb.append(",");
            sb.append("categoryOid=");sb.append(categoryOid);
            sb.append(",");
            sb.append("eventDispTime=");sb.append(eventDispTime);
            sb.append(",");
            sb.append("allDayEvent=");sb.append(allDayEvent);
            sb.append(",");
            sb.append("isInitiator=");sb.append(isInitiator);
            sb.append(",");
            sb.append("canUpdate=");sb.append(canUpdate);
            sb.append(",");
            sb.append("canSubscribe=");sb.append(canSubscribe);
            sb.append(",");
            sb.append("canUnsubscribe=");sb.append(canUnsubscribe);
            sb.append(",");
            sb.append("canDuplicate=");sb.append(canDuplicate);
            sb.append(",");
            sb.append("canOrder=");sb.append(canOrder);
            sb.append(",");
            sb.append("showCountDown=");sb.append(showCountDown);
            sb.append(",");
            sb.append("stateDesc=");sb.append(stateDesc);
            sb.append(",");
            sb.append("commentCount=");sb.append(commentCount);
            sb.append(",");
            sb.append("startTimeCountDown=");sb.append(startTimeCountDown);
            sb.append(",");
            sb.append("queryCondition=");sb.append(queryCondition);
            sb.append(",");
            sb.append("createEventUserOid=");sb.append(createEventUserOid);
            sb.append(",");
            sb.append("createTime=");sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");sb.append(updateTime);
            sb.append(",");
            sb.append("createUserOid=");sb.append(createUserOid);
            sb.append(",");
            sb.append("updateUserOid=");sb.append(updateUserOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
