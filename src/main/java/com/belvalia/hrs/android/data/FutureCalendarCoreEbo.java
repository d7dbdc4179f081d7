/*
 * Abstract base for a future-calendar record. It holds public, nullable fields for one event's
 * type, name, times and date, plus the dupEmp fields, and gives a text form for logs.
 * FutureCalendarEbo is its concrete subclass.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FutureCalendarCoreEbo extends AmaEbo {
    private final static Logger logger = LoggerFactory.getLogger(FutureCalendarCoreEbo.class);
    public FutureCalendarPk pk = null;
    /**
     * Every instance starts with "FutureCalendar" unless a caller reassigns it.
     */
    public String tblName = "FutureCalendar";
    public Integer calOid = null;
    public CalendarTypeEnum calType = null;
    public String eventName = null;
    public Date eventStartTime = null;
    public Date eventEndTime = null;
    public CalDate eventDate = null;
    public Integer dupEmpOid = null;
    public String dupEmpOidEnc = null;
    /**
     * Created empty rather than null, so callers can add entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    public com.belvalia.hrs.android.data.EmployeeEbo dupEmpEbo = null;
    public String dupEmpAppId = null;

    public FutureCalendarCoreEbo() {
        super();
    }

    /**
     * After the class name, '@' and the hex identity hash, prints only calOid, calType, eventName,
     * eventStartTime, eventEndTime, eventDate and dupEmpOid. pk, tblName, dupEmpOidEnc,
     * fileInfoMap, dupEmpEbo and dupEmpAppId are left out. On an exception it logs "dbgstr failed"
     * and returns the partial text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("calOid=");
            sb.append(calOid);
            sb.append(",");

            sb.append("calType=");
            sb.append(calType);
            sb.append(",");

            sb.append("eventName=");
            sb.append(eventName);
            sb.append(",");

            sb.append("eventStartTime=");
            sb.append(eventStartTime);
            sb.append(",");

            sb.append("eventEndTime=");
            sb.append(eventEndTime);
            sb.append(",");

            sb.append("eventDate=");
            sb.append(eventDate);
            sb.append(",");

            sb.append("dupEmpOid=");
            sb.append(dupEmpOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
