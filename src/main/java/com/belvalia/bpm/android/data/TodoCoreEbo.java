package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalTime;
import com.ralvovo.ama.data.LocaleEnum;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.UploadFileInfo;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Whatever AmaEbo supplies is inherited unchanged. This class adds only fields, a logger and a
 * toString override, and a subclass must exist before anything can be instantiated.
 */
public abstract class TodoCoreEbo extends AmaEbo {
    /**
     * Static and shared by every instance. Its only use here is the warning in toString's catch
     * block.
     */
    static final private Logger        logger          = LoggerFactory.getLogger( TodoCoreEbo.class );

    public TodoPk                      pk                 = null                        ;
    public String                      taskId             = null                        ;
    public String                      taskDefKey         = null                        ;
    public String                      procInstId         = null                        ;
    public String                      procDefId          = null                        ;
    public String                      name               = null                        ;
    public String                      description        = null                        ;
    public String                      assigneeId         = null                        ;
    /**
     * assignTime and dueTime are java.util.Date values. toString prints them through
     * Date.toString, which formats in the JVM's default time zone, so the same instant can print
     * differently on differently configured devices.
     */
    public Date                        assignTime         = null                        ;
    public Date                        dueTime            = null                        ;
    /**
     * Wrapper types such as Integer, Float and Boolean let these fields hold null, which is their
     * starting value. Code that unboxes one, for example int oid = ebo.eformOid, throws
     * NullPointerException while it is still null.
     */
    public Integer                     eformOid           = null                        ;
    public String                      did                = null                        ;
    public String                      tid                = null                        ;
    public String                      appCode            = null                        ;
    public String                      tblName            = null                        ;
    public String                      appRecordId        = null                        ;
    public String                      businessKey        = null                        ;
    public String                      itemId             = null                        ;
    public Integer                     eformEmpOid        = null                        ;
    public Integer                     eformDepOid        = null                        ;
    public String                      eformSubject       = null                        ;
    public String                      eformContent       = null                        ;
    public String                      eformCategory      = null                        ;
    /**
     * eformFromTime and eformToTime are java.sql.Timestamp values, each declared beside a CalTime
     * field for the same end of the range. Nothing here keeps a pair consistent, so setting one
     * member leaves the other as it was.
     */
    public Timestamp                   eformFromTime      = null                        ;
    public CalTime                     eformFromCalTime   = null                        ;
    public Timestamp                   eformToTime        = null                        ;
    public CalTime                     eformToCalTime     = null                        ;
    /**
     * The duration is spread over independent fields: a Float amount, a TemporalUnitEnum and two
     * strings, with eformDurationStr and timeDuration further down. None of them is computed from
     * the others in this class.
     */
    public Float                       eformDuration      = null                        ;
    public TemporalUnitEnum            eformDurationType  = null                        ;
    public String                      eformDurationUnit  = null                        ;
    public String                      eformDurationTerm  = null                        ;
    /**
     * Printed through Money's own toString, so the text depends entirely on that class.
     */
    public Money                       eformAmount        = null                        ;
    public Date                        eformUpdateTime    = null                        ;
    /**
     * Has three states: TRUE, FALSE, or null when unset. toString prints null as the four letters
     * null.
     */
    public Boolean                     eformEnabled       = null                        ;
    public String                      eformExtraInfo     = null                        ;
    public Integer                     applicantOid       = null                        ;
    public Date                        applyTime          = null                        ;
    public String                      procState          = null                        ;
    public String                      flowAction         = null                        ;

    /**
     * The fields from here on are declared apart from the ones above but are treated the same way.
     * They are public, start null, and are printed by toString in this same order after
     * flowAction.
     */
    public String                      taskNameL10n       = null                        ;
    public String                      procNameL10n       = null                        ;
    public String                      procStateL10n      = null                        ;
    public String                      procDefKey         = null                        ;
    public String                      applicantUid       = null                        ;
    public String                      applicantName      = null                        ;
    public String                      dashboardItemId    = null                        ;
    public String                      dashboardSubject   = null                        ;
    public String                      eformCategoryL10n  = null                        ;
    public String                      eformSummary       = null                        ;
    public String                      eformHtmlSummary   = null                        ;
    public String                      eformEmpName       = null                        ;
    public String                      eformDepName       = null                        ;
    public String                      eformDurationStr   = null                        ;
    public String                      eformFuncPage      = null                        ;
    public String                      eformUrl           = null                        ;
    public String                      eformDurationTzCared = null                        ;
    public String                      pageId             = null                        ;
    public Boolean                     useCalTime         = null                        ;
    /**
     * Enum value. toString prints its name, or whatever LocaleEnum's toString returns if that
     * method is overridden.
     */
    public LocaleEnum                  locale             = null                        ;
    public String                      timeDuration       = null                        ;
    public Boolean                     onlyManagerTask    = null                        ;

    /**
     * The only field with a non-null start value. Each instance gets its own empty HashMap, so
     * callers can put entries without a null check. The map is not synchronized and is not printed
     * by toString. Because the field is public and not final, a caller can still replace it,
     * including with null.
     */
    public Map<String, UploadFileInfo> fileInfoMap        = new HashMap<String, UploadFileInfo>();

    /**
     * Produces ClassName@hexIdentityHash[taskId=...,taskDefKey=...,...,onlyManagerTask=...] in
     * declaration order, leaving out pk and fileInfoMap. A null field prints as null because
     * StringBuilder.append(Object) goes through String.valueOf.
     */
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        try {
            result.append(this.getClass().getName());
            result.append('@');
            // Uses the identity hash rather than hashCode(), so the tag stays per-object even if a
            // superclass overrides hashCode. For example, an identity hash of 305419896 prints as
            // 12345678.
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("taskId=");
            result.append(taskId);
            result.append(",");
            result.append("taskDefKey=");
            result.append(taskDefKey);
            result.append(",");
            result.append("procInstId=");
            result.append(procInstId);
            result.append(",");
            result.append("procDefId=");
            result.append(procDefId);
            result.append(",");
            result.append("name=");
            result.append(name);
            result.append(",");
            result.append("description=");
            result.append(description);
            result.append(",");
            result.append("assigneeId=");
            result.append(assigneeId);
            result.append(",");
            result.append("assignTime=");
            result.append(assignTime);
            result.append(",");
            result.append("dueTime=");
            result.append(dueTime);
            result.append(",");
            result.append("eformOid=");
            result.append(eformOid);
            result.append(",");
            result.append("did=");
            result.append(did);
            result.append(",");
            result.append("tid=");
            result.append(tid);
            result.append(",");
            result.append("appCode=");
            result.append(appCode);
            result.append(",");
            result.append("tblName=");
            result.append(tblName);
            result.append(",");
            result.append("appRecordId=");
            result.append(appRecordId);
            result.append(",");
            result.append("businessKey=");
            result.append(businessKey);
            result.append(",");
            result.append("itemId=");
            result.append(itemId);
            result.append(",");
            result.append("eformEmpOid=");
            result.append(eformEmpOid);
            result.append(",");
            result.append("eformDepOid=");
            result.append(eformDepOid);
            result.append(",");
            result.append("eformSubject=");
            result.append(eformSubject);
            result.append(",");
            result.append("eformContent=");
            result.append(eformContent);
            result.append(",");
            result.append("eformCategory=");
            result.append(eformCategory);
            result.append(",");
            result.append("eformFromTime=");
            result.append(eformFromTime);
            result.append(",");
            result.append("eformFromCalTime=");
            // Appending a CalTime, Money or enum calls its toString. If that call throws, control
            // jumps to the catch and none of the later fields are appended.
            result.append(eformFromCalTime);
            result.append(",");
            result.append("eformToTime=");
            result.append(eformToTime);
            result.append(",");
            result.append("eformToCalTime=");
            result.append(eformToCalTime);
            result.append(",");
            result.append("eformDuration=");
            result.append(eformDuration);
            result.append(",");
            result.append("eformDurationType=");
            result.append(eformDurationType);
            result.append(",");
            result.append("eformDurationUnit=");
            result.append(eformDurationUnit);
            result.append(",");
            result.append("eformDurationTerm=");
            result.append(eformDurationTerm);
            result.append(",");
            result.append("eformAmount=");
            result.append(eformAmount);
            result.append(",");
            result.append("eformUpdateTime=");
            result.append(eformUpdateTime);
            result.append(",");
            result.append("eformEnabled=");
            result.append(eformEnabled);
            result.append(",");
            result.append("eformExtraInfo=");
            result.append(eformExtraInfo);
            result.append(",");
            result.append("applicantOid=");
            result.append(applicantOid);
            result.append(",");
            result.append("applyTime=");
            result.append(applyTime);
            result.append(",");
            result.append("procState=");
            result.append(procState);
            result.append(",");
            result.append("flowAction=");
            result.append(flowAction);
            result.append(",");
            result.append("taskNameL10n=");
            result.append(taskNameL10n);
            result.append(",");
            result.append("procNameL10n=");
            result.append(procNameL10n);
            result.append(",");
            result.append("procStateL10n=");
            result.append(procStateL10n);
            result.append(",");
            result.append("procDefKey=");
            result.append(procDefKey);
            result.append(",");
            result.append("applicantUid=");
            result.append(applicantUid);
            result.append(",");
            result.append("applicantName=");
            result.append(applicantName);
            result.append(",");
            result.append("dashboardItemId=");
            result.append(dashboardItemId);
            result.append(",");
            result.append("dashboardSubject=");
            result.append(dashboardSubject);
            result.append(",");
            result.append("eformCategoryL10n=");
            result.append(eformCategoryL10n);
            result.append(",");
            result.append("eformSummary=");
            result.append(eformSummary);
            result.append(",");
            result.append("eformHtmlSummary=");
            result.append(eformHtmlSummary);
            result.append(",");
            result.append("eformEmpName=");
            result.append(eformEmpName);
            result.append(",");
            result.append("eformDepName=");
            result.append(eformDepName);
            result.append(",");
            result.append("eformDurationStr=");
            result.append(eformDurationStr);
            result.append(",");
            result.append("eformFuncPage=");
            result.append(eformFuncPage);
            result.append(",");
            result.append("eformUrl=");
            result.append(eformUrl);
            result.append(",");
            result.append("eformDurationTzCared=");
            result.append(eformDurationTzCared);
            result.append(",");
            result.append("pageId=");
            result.append(pageId);
            result.append(",");
            result.append("useCalTime=");
            result.append(useCalTime);
            result.append(",");
            result.append("locale=");
            result.append(locale);
            result.append(",");
            result.append("timeDuration=");
            result.append(timeDuration);
            result.append(",");
            result.append("onlyManagerTask=");
            result.append(onlyManagerTask);
            // The closing bracket is appended only when every field above succeeded, so a dump
            // without a trailing ] was cut short by an exception.
            result.append("]");
        }
        catch (Exception e) {
            // Only Exception is caught, so Errors still propagate. The warning carries the stack
            // trace of the failing append.
            logger.warn("dbgstr failed", e);
        }

        // Returns whatever was built, either the full dump or the prefix that came before a
        // failure. It never returns null.
        return result.toString();
    }

}
