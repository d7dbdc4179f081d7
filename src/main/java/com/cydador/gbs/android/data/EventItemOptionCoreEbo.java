/*
 * Holds one option of an event item: its key, the owning item's oid, the option name, the
 * attribute type, state and audit users, plus four lists of order item options. toString prints
 * only the scalar fields in a fixed bracketed form. If an exception is thrown while building that
 * text, it is logged at warn level and the partial text is returned instead of propagating.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EventItemOptionCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EventItemOptionCoreEbo.class);

    public EventItemOptionPk pk = null;

    /**
     * Public instance field holding this record's table name; any holder can reassign it.
     */
    public String tblName = "EventItemOption";

    /**
     * event item option table primary key (oid)
     */
    public Integer itemOptionOid = null;

    /**
     * event item id (oid)
     */
    public Integer itemOid = null;

    /**
     * encrypted event item id (oid)
     */
    public String itemOidEnc = null;

    /**
     * option name
     */
    public String itemOptionName = null;

    /**
     * option attribute type
     */
    public CatAttrTypeEnum attributeType = null;

    /**
     * option state
     */
    public ItemStateEnum state = null;

    public Date createTime = null;
    public Date updateTime = null;

    public Integer createUserOid = null;
    public Integer updateUserOid = null;

    /**
     * used if this option has multiple images
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * This is used to store the associated event item
     */
    public EventItemEbo eventItemEbo = null;

    public String eventItemAppId = null;

    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;

    public Account updateUserEbo; 

    public TenantMember updateUserMemberEbo;
    public String updateUserUid;
    
    /**
     * The four order option lists start null and are not printed by toString.
     */
    public List<OrderItemOptionEbo> orderItemOption4ColorList;

    public List<OrderItemOptionEbo> orderItemOption4SizeList;

    public List<OrderItemOptionEbo> orderItemOption4StyleList;

    public List<OrderItemOptionEbo> orderItemOption4FlavorList;    
    
    /**
     * Prints the runtime class name, the identity hash in hex, then itemOptionOid through
     * updateUserOid. It omits pk, tblName, itemOidEnc, fileInfoMap, eventItemEbo, eventItemAppId,
     * the user objects and the lists.
     */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        
        try {
            out.append(this.getClass().getName());
            out.append('@');
            out.append(Integer.toHexString(System.identityHashCode(this)));
            
            out.append("[");
            
            out.append("itemOptionOid=");
            out.append(itemOptionOid);
            out.append(",");
            out.append("itemOid=");
            out.append(itemOid);
            out.append(",");
            out.append("itemOptionName=");
            out.append(itemOptionName);
            out.append(",");
            out.append("attributeType=");
            out.append(attributeType);
            out.append(",");
            out.append("state=");
            out.append(state);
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
            
            out.append("]");
            
        } catch (Exception e) {
            // Logs the failure and falls through, so the text built so far is returned without a
            // closing bracket.
            logger.warn("dbgstr failed", e);
        }
        return out.toString();
    }    
}
