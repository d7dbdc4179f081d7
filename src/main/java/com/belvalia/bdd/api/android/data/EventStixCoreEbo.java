/*
 * Holds one EventStix record as public, mutable fields that start as null: identifiers, a service
 * string, daily, weekly, monthly and total counts, a description, two flags and timestamps.
 * toString prints those column fields for debugging. The key object, table name and file-info map
 * are left out of that text. EventStixEbo is the type that gets created.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class EventStixCoreEbo extends AmaEbo {
   private static final Logger logger = LoggerFactory.getLogger(EventStixCoreEbo.class);
     public EventStixPk pk = null;
     public String tblName = "EventStix";
     public String eventId = null;
     public String eventType = null;
     public String svc = null;
     /**
      * The counts are boxed Integers, so each can be null as well as any int value; readers must
      * check before unboxing.
      */
     public Integer addedDaily = null;
     public Integer addedWeekly = null;
     public Integer addedMonthly = null;
     public Integer total = null;
     public String description = null;
     /**
      * Boxed Booleans give three states (true, false or null), and unboxing a null throws
      * NullPointerException.
      */
     public Boolean apiNeeded = null;
     public Boolean deprecated = null;
     public Date createTime = null;
     public Date updateTime = null;
     
     /**
      * Each instance gets its own empty map, so it starts non-null; it maps a string key to an
      * UploadFileInfo.
      */
     public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();

        // Appends the twelve column fields in declaration order, with null shown as null, e.g.
        // "total=null". Any exception is logged as a warning, and the partial text is returned.
        try{
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
        sb.append("eventId=");
        sb.append(this.eventId);
        sb.append(",");
        sb.append("eventType=");
        sb.append(this.eventType);
        sb.append(",");
        sb.append("svc=");
        sb.append(this.svc);
        sb.append(",");
        sb.append("addedDaily=");
        sb.append(this.addedDaily);
        sb.append(",");
        sb.append("addedWeekly=");
        sb.append(this.addedWeekly);
        sb.append(",");
        sb.append("addedMonthly=");
        sb.append(this.addedMonthly);
        sb.append(",");
        sb.append("total=");
        sb.append(this.total);
        sb.append(",");
        sb.append("description=");
        sb.append(this.description);
        sb.append(",");
        sb.append("apiNeeded=");
        sb.append(this.apiNeeded);
        sb.append(",");
        sb.append("deprecated=");
        sb.append(this.deprecated);
        sb.append(",");
        sb.append("createTime=");
        sb.append(this.createTime);
        sb.append(",");
        sb.append("updateTime=");
        sb.append(this.updateTime);
            sb.append("]");
        } catch(Exception ex) {
            logger.warn("dbgstr failed", ex);
        }

        return sb.toString();
    }
}
