/*
 * Holds one event item record: its keys, the parent event, name, price and quantity fields, audit
 * users, and the purchase totals shown per item. getItemPhoto fills a missing photo file name from
 * itemPhotoFileName by changing the photo object in place, and setItemPhoto stores the object as
 * given, so the two fields stay separate until the getter is called. toString builds a one-line
 * debug dump of the flat fields only. If building that dump throws, a warning is logged and the
 * text built so far is returned, so the method never throws.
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

public abstract class EventItemCoreEbo extends AmaEbo {
    /**
     * Used only by toString, to report a failure while building the debug string.
     */
    private static final Logger logger = LoggerFactory.getLogger(EventItemCoreEbo.class);

    public EventItemPk pk = null;

    /**
     * Public instance field rather than a constant, so each object carries its own table name and
     * it can be reassigned.
     */
    public String tblName = "EventItem";

    /**
     * event item table primary key (oid)
     */
    public Integer itemOid = null;

    /**
     * encrypted primary key
     */
    public String itemOidEnc = null;

    /**
     * event id (oid)
     */
    public Integer eventOid = null;

    /**
     * encrypted event id (oid)
     */
    public String eventOidEnc = null;

    /**
     * photo of event item
     */
    public UploadFileInfo itemPhoto = null;

    /** filename of the promotion photo */
    public String itemPhotoFileName = null;

    /**
     * item name
     */
    public String itemName = null;

    /**
     * item description
     */
    public String itemDesc = null;

    /**
     * item state
     */
    public ItemStateEnum state = null;

    /**
     * price per unit
     */
    public Money price = null;

    /**
     * The name of product unit(ex. pack or box or bottle...etc.)
     */
    public String itemUnit = null;

    public Integer maxQty = null;

    public Integer remainQty = null;

    public Integer availableQty = null;

    /**
     * Audit times and user oids; toString prints them, while the matching user objects and uids
     * declared further down are left out of it.
     */
    public Date createTime = null;
    public Date updateTime = null;
    public Integer createUserOid = null;
    public Integer updateUserOid = null;

    /** item image */
    public T3File itemImage = null;

    public Boolean requiredAttrSet = null;

    public String attrTypeStr = null;

    public String oriItemName = null;
    public String oriItemDesc = null;

    /**
     * per item quantity
     */
    public Integer totalItemQuantity = null;

    /**
     * per item total cost
     */
    public Money subTotal = null;

    /**
     * quantity and subtotal bought by the user
     */
    public Integer userBuyQuantity = null;
    /**
     * unitPrice is a String while price is Money; toString prints both fields as they are, without
     * converting either.
     */
    public Money userBuySubTotal = null;
    public String unitPrice = null;

    /**
     * used if this item has multiple images
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * This is used to store the associated event
     */
    public EventEbo eventEbo = null;

    public String eventAppId = null;
    
    
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;

    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;    

    /**
     * Null until set, and not printed by toString.
     */
    public List<OrderItemEbo> orderItemList;

    public List<EventItemOptionEbo> eventItemOptionList;
    
    /**
     * Returns null when no photo is set. When the photo has no file name, it is given
     * itemPhotoFileName; if that is null too, the name stays null. Example: a photo with a null
     * name and itemPhotoFileName "a.jpg" comes back named "a.jpg", and the stored photo keeps that
     * name afterwards. Code that reads the public itemPhoto field directly does not get this fill.
     */
    public UploadFileInfo getItemPhoto() {
        if (null != itemPhoto) {
            if (null == itemPhoto.getFileName()) {
                itemPhoto.setFileName(itemPhotoFileName);
            }
        }
        return itemPhoto;
    }
    
    /**
     * Stores the reference as given and leaves itemPhotoFileName unchanged, so the next
     * getItemPhoto call can still fill a null name.
     */
    public void setItemPhoto(UploadFileInfo itemPhoto) {
        this.itemPhoto = itemPhoto;
    }    

    /**
     * Null until set, like the other lists in this class.
     */
    public List<OrderItemOptionEbo> orderItemOptionList;
    
    /**
     * Output looks like "<runtime class>@<hex>[itemOid=5,eventOid=2,...,unitPrice=...]", where
     * getClass gives the subclass name, for example EventItemEbo. It leaves out pk, tblName, the
     * encrypted ids, fileInfoMap, eventEbo, eventAppId, the user objects and all lists.
     */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        
        try {
            out.append(this.getClass().getName());
            out.append('@');
            // Uses the identity hash, so the text does not depend on any overridden hashCode and
            // differs between two objects with equal fields.
            out.append(Integer.toHexString(System.identityHashCode(this)));
            
            out.append("[");
            
            out.append("itemOid=");
            out.append(itemOid);
            out.append(",");
            out.append("eventOid=");
            out.append(eventOid);
            out.append(",");
            out.append("itemPhoto=");
            // Reads the field rather than getItemPhoto(), so printing never changes the photo's
            // file name.
            out.append(itemPhoto);
            out.append(",");
            out.append("itemPhotoFileName=");
            out.append(itemPhotoFileName);
            out.append(",");
            out.append("itemName=");
            out.append(itemName);
            out.append(",");
            out.append("itemDesc=");
            out.append(itemDesc);
            out.append(",");
            out.append("state=");
            out.append(state);
            out.append(",");
            out.append("price=");
            out.append(price);
            out.append(",");
            out.append("itemUnit=");
            out.append(itemUnit);
            out.append(",");
            out.append("maxQty=");
            out.append(maxQty);
            out.append(",");
            out.append("remainQty=");
            out.append(remainQty);
            out.append(",");
            out.append("availableQty=");
            out.append(availableQty);
            out.append(",");
            out.append("createTime=");
            out.append(createTime);
            out.append(",");
            out.append("updateTime=");
            out.append(updateTime);
            out.append(",");
            out.append("createUserOid=");
            out.append(createUserOid);
            out.append(",");
            out.append("updateUserOid=");
            out.append(updateUserOid);
            out.append(",");
            out.append("itemImage=");
            out.append(itemImage);
            out.append(",");
            out.append("requiredAttrSet=");
            out.append(requiredAttrSet);
            out.append(",");
            out.append("attrTypeStr=");
            out.append(attrTypeStr);
            out.append(",");
            out.append("oriItemName=");
            out.append(oriItemName);
            out.append(",");
            out.append("oriItemDesc=");
            out.append(oriItemDesc);
            out.append(",");
            out.append("totalItemQuantity=");
            out.append(totalItemQuantity);
            out.append(",");
            out.append("subTotal=");
            out.append(subTotal);
            out.append(",");
            out.append("userBuyQuantity=");
            out.append(userBuyQuantity);
            out.append(",");
            out.append("userBuySubTotal=");
            out.append(userBuySubTotal);
            out.append(",");
            out.append("unitPrice=");
            // The last field has no trailing comma before the closing bracket.
            out.append(unitPrice);
            
            out.append("]");
            
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return out.toString();
    }
}
