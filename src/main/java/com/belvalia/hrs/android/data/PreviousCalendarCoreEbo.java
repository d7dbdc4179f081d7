/*
 * Holds one PreviousCalendar row as public fields with no accessors. Next to the columns it keeps
 * a primary-key object, a string-keyed map of upload file info, and a slot for the related
 * EmployeeEbo with its application id. toString builds a debug line from the class name, the
 * identity hash and the column values.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.CalDate;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PreviousCalendarCoreEbo extends com.ralvovo.ama.data.AmaEbo {
    static final private Logger logger = LoggerFactory.getLogger(PreviousCalendarCoreEbo.class);

    public PreviousCalendarPk pk = null;

    public String             tblName        = "PreviousCalendar";
    public Integer            calOid         = null;
    public CalendarTypeEnum   calType        = null;
    public String             eventName      = null;
    public java.util.Date     eventStartTime = null;
    public java.util.Date     eventEndTime   = null;
    public CalDate            eventDate      = null;
    public Integer            dupEmpOid      = null;
    public String             dupEmpOidEnc   = null;
    public Map<String,com.ralvovo.ama.data.UploadFileInfo> 
                              fileInfoMap    = new HashMap<String,com.ralvovo.ama.data.UploadFileInfo>();

    public EmployeeEbo  dupEmpEbo = null;

    public String       dupEmpAppId = null; // application id

    public String toString(){
        StringBuilder rtnStr = new StringBuilder();

        // Any exception while appending, such as one from a field's own toString, is logged as a
        // warning. The partly built string is still returned.
        try {
        rtnStr.append(getClass().getName());
        rtnStr.append('@');
        rtnStr.append(Integer.toHexString(System.identityHashCode(this)));
        rtnStr.append("[");
        rtnStr.append("calOid="); rtnStr.append(calOid); rtnStr.append(",");
        rtnStr.append("calType="); rtnStr.append(calType); rtnStr.append(",");
        rtnStr.append("eventName="); rtnStr.append(eventName); rtnStr.append(",");
        rtnStr.append("eventStartTime="); rtnStr.append(eventStartTime); rtnStr.append(",");
        rtnStr.append("eventEndTime="); rtnStr.append(eventEndTime); rtnStr.append(",");
        rtnStr.append("eventDate="); rtnStr.append(eventDate); rtnStr.append(",");
        // Only column values are printed; dupEmpOidEnc, fileInfoMap, pk and the linked dupEmpEbo
        // are left out.
        rtnStr.append("dupEmpOid="); rtnStr.append(dupEmpOid); rtnStr.append("]");
        } catch (Exception ex) {  
            logger.warn("dbgstr failed", ex);
        }

        return rtnStr.toString();
    }
}
