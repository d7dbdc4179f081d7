/*
 * Abstract record for one event-to-category link, identified by mapOid and carrying the eventOid
 * and catOid it joins. Beside the raw ids it can hold the linked EventEbo and CategoryEbo with
 * their app ids, but nothing here keeps those objects in step with the ids. toString gives a short
 * log form with only the three ids.
 */
package com.cydador.gbs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EventCategoryMapCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EventCategoryMapCoreEbo.class);

    public EventCategoryMapPk pk = null;
    public String tblName = "EventCategoryMap";
    
    public Integer mapOid = null;
    public Integer eventOid = null;
    public String eventOidEnc = null;
    public Integer catOid = null;
    /**
     * Created empty for each instance, so entries can be put without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    
    
    
    public EventEbo eventEbo = null;
    public String eventAppId = null;
    public CategoryEbo categoryEbo = null;
    public String categoryAppId = null;

    /**
     * Uses the runtime class name, so an EventCategoryMapEbo with mapOid 5, eventOid 12 and no
     * catOid prints as ...EventCategoryMapEbo@<hex identity
     * hash>[mapOid=5,eventOid=12,catOid=null]; if an append throws, a warning is logged and the
     * partial text is returned.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("mapOid=");sb.append(mapOid);
            sb.append(",");
            sb.append("eventOid=");sb.append(eventOid);
            sb.append(",");
            sb.append("catOid=");sb.append(catOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
