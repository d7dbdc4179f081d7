/*
 * Holds one business process tied to an eform as public mutable fields. Process data comes first
 * (instance and definition ids, start and end, endActId, source record and business key), then
 * eform data (subject, content, time span, duration, amount, applicant, assignee), then display
 * text such as localized names, summaries, URLs and page ids. All fields start null except the
 * empty fileInfoMap. No code here derives one field from another, so whoever loads the object must
 * fill raw and display fields consistently. toString dumps nearly every field for logging.
 */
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
 * BPs corresponding to an eform.
 */
abstract public class ProcessCoreEbo extends AmaEbo {

    static private final Logger logger = LoggerFactory.getLogger(ProcessCoreEbo.class);

    /**
     * Key object kept apart from procInstId and eformOid; nothing in this class keeps them in
     * step.
     */
    public ProcessPk pk = null;

    public String procInstId = null;

    public String procDefId = null;

    public Date startTime = null;

    public Date endTime = null;

    public String endActId = null;

    /**
     * Part 1: BP info.
     */
    public Integer eformOid = null;

    public String did = null;

    public String tid = null;

    public String appCode = null;

    /**
     * Starts null here, unlike OrphanEformFromRfaCoreEbo where it defaults to a fixed table name,
     * so it must be set by whoever fills the object.
     */
    public String tblName = null;

    /**
     * Unique record ID of the data record from Primary DB.
     */
    public String appRecordId = null;

    /**
     * Business key may be composed by multiple tenant member business ids
     * which are also unique in the primary DB. Support quick filter.
     */
    public String businessKey = null;

    public String itemId = null;

    /**
     * Part 2: E-Form info.
     */

    public Integer eformEmpOid = null;

    /**
     * Paired with eformEmpOid; both ids have name counterparts, eformEmpName and eformDepName,
     * that are stored as separate display text.
     */
    public Integer eformDepOid = null;

    public String eformSubject = null;

    public String eformContent = null;

    public String eformCategory = null;

    /**
     * Each end of the eform span is held twice, as a Timestamp and as a CalTime; the class does
     * not convert between them, and useCalTime is the flag for choosing the CalTime form when
     * editing.
     */
    public Timestamp eformFromTime = null;

    public CalTime eformFromCalTime = null;

    public Timestamp eformToTime = null;

    public CalTime eformToCalTime = null;

    /**
     * Duration is split into a Float amount, a TemporalUnitEnum type and two free strings for unit
     * and term; eformDurationStr and timeDuration hold separate display text, and none of these is
     * computed here.
     */
    public Float eformDuration = null;

    public TemporalUnitEnum eformDurationType = null;

    public String eformDurationUnit = null;

    public String eformDurationTerm = null;

    public Money eformAmount = null;

    public Date eformUpdateTime = null;

    /**
     * If EFORM is cancelled ..., this flag is set to false.
     */
    public Boolean eformEnabled = null;

    public String eformExtraInfo = null;

    /**
     * Numeric applicant id; applicantUid and applicantName further down hold the applicant in text
     * form and are filled separately.
     */
    public Integer applicantOid = null;

    public Date applyTime = null;

    /**
     * Raw process state; procStateL10n is a separate localized field filled independently, and
     * eformCategory with eformCategoryL10n is split the same way.
     */
    public String procState = null;

    public String flowAction = null;

    public String procNameL10n = null;

    public String procStateL10n = null;

    public String procDefKey = null;

    /**
     * User info of the one who applies the E-Form.
     */
    public String applicantUid = null;

    public String applicantName = null;

    public String dashboardItemId = null;

    public String dashboardSubject = null;

    /**
     * E-Form info.
     */

    public String eformCategoryL10n = null;

    public String eformSummary = null;

    public String eformHtmlSummary = null;

    public String eformEmpName = null;

    public String eformDepName = null;

    public String eformDurationStr = null;

    /**
     * Navigation strings stored as given; nothing here builds eformUrl from eformFuncPage or
     * pageId.
     */
    public String eformFuncPage = null;

    public String eformUrl = null;

    public String pageId = null;

    /**
     * Assignee id, with uid and name alongside; the uid is meaningful only while the eform is
     * RUNNING, and this class does not enforce that.
     */
    public String runningAssigneeId = null;

    /**
     * Valid only if this Eform is under RUNNING state.
     */
    public String runningAssigneeUid = null;

    public String runningAssigneeName = null;

    /**
     * Render GUI component to edit date, min, hr by CalTime column.
     */
    public Boolean useCalTime = null;

    /**
     * Refer to session locale.
     */
    public LocaleEnum locale = null;

    /**
     * For grid column display purpose.
     */
    public String timeDuration = null;

    public Integer signerOid = null;

    /**
     * Empty rather than null, so callers can add entries directly; the map is per instance and
     * left out of toString.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Return a string describing the class and field values of this object.
     */
    @Override
    public String toString() {
        // Appends every field from procInstId to signerOid in declaration order, comma-separated;
        // only pk and fileInfoMap are left out, and null fields print as the text null.
        StringBuilder ret = new StringBuilder();
        try {
            ret.append(getClass().getName());
            // Uses the identity hash, not hashCode, so the tag still differs between instances if
            // an AmaEbo subclass overrides hashCode.
            ret.append('@');
            ret.append(Integer.toHexString(System.identityHashCode(this)));
            ret.append("[");
            ret.append("procInstId=");
            ret.append(procInstId);
            ret.append(",");

            ret.append("procDefId=");
            ret.append(procDefId);
            ret.append(",");

            ret.append("startTime=");
            ret.append(startTime);
            ret.append(",");

            ret.append("endTime=");
            ret.append(endTime);
            ret.append(",");

            ret.append("endActId=");
            ret.append(endActId);
            ret.append(",");

            ret.append("eformOid=");
            ret.append(eformOid);
            ret.append(",");

            ret.append("did=");
            ret.append(did);
            ret.append(",");

            ret.append("tid=");
            ret.append(tid);
            ret.append(",");

            ret.append("appCode=");
            ret.append(appCode);
            ret.append(",");

            ret.append("tblName=");
            ret.append(tblName);
            ret.append(",");

            ret.append("appRecordId=");
            ret.append(appRecordId);
            ret.append(",");

            ret.append("businessKey=");
            ret.append(businessKey);
            ret.append(",");

            ret.append("itemId=");
            ret.append(itemId);
            ret.append(",");

            ret.append("eformEmpOid=");
            ret.append(eformEmpOid);
            ret.append(",");

            ret.append("eformDepOid=");
            ret.append(eformDepOid);
            ret.append(",");

            ret.append("eformSubject=");
            ret.append(eformSubject);
            ret.append(",");

            // Full eform content goes into the string unescaped, so the dump can be long and can
            // span several lines if the content has line breaks.
            ret.append("eformContent=");
            ret.append(eformContent);
            ret.append(",");

            ret.append("eformCategory=");
            ret.append(eformCategory);
            ret.append(",");

            ret.append("eformFromTime=");
            ret.append(eformFromTime);
            ret.append(",");

            ret.append("eformFromCalTime=");
            ret.append(eformFromCalTime);
            ret.append(",");

            ret.append("eformToTime=");
            ret.append(eformToTime);
            ret.append(",");

            ret.append("eformToCalTime=");
            ret.append(eformToCalTime);
            ret.append(",");

            ret.append("eformDuration=");
            ret.append(eformDuration);
            ret.append(",");

            ret.append("eformDurationType=");
            ret.append(eformDurationType);
            ret.append(",");

            ret.append("eformDurationUnit=");
            ret.append(eformDurationUnit);
            ret.append(",");

            ret.append("eformDurationTerm=");
            ret.append(eformDurationTerm);
            ret.append(",");

            ret.append("eformAmount=");
            ret.append(eformAmount);
            ret.append(",");

            ret.append("eformUpdateTime=");
            ret.append(eformUpdateTime);
            ret.append(",");

            ret.append("eformEnabled=");
            ret.append(eformEnabled);
            ret.append(",");

            ret.append("eformExtraInfo=");
            ret.append(eformExtraInfo);
            ret.append(",");

            ret.append("applicantOid=");
            ret.append(applicantOid);
            ret.append(",");

            ret.append("applyTime=");
            ret.append(applyTime);
            ret.append(",");

            ret.append("procState=");
            ret.append(procState);
            ret.append(",");

            ret.append("flowAction=");
            ret.append(flowAction);
            ret.append(",");

            ret.append("procNameL10n=");
            ret.append(procNameL10n);
            ret.append(",");

            ret.append("procStateL10n=");
            ret.append(procStateL10n);
            ret.append(",");

            ret.append("procDefKey=");
            ret.append(procDefKey);
            ret.append(",");

            ret.append("applicantUid=");
            ret.append(applicantUid);
            ret.append(",");

            ret.append("applicantName=");
            ret.append(applicantName);
            ret.append(",");

            ret.append("dashboardItemId=");
            ret.append(dashboardItemId);
            ret.append(",");

            ret.append("dashboardSubject=");
            ret.append(dashboardSubject);
            ret.append(",");

            ret.append("eformCategoryL10n=");
            ret.append(eformCategoryL10n);
            ret.append(",");

            ret.append("eformSummary=");
            ret.append(eformSummary);
            ret.append(",");

            ret.append("eformHtmlSummary=");
            ret.append(eformHtmlSummary);
            ret.append(",");

            ret.append("eformEmpName=");
            ret.append(eformEmpName);
            ret.append(",");

            ret.append("eformDepName=");
            ret.append(eformDepName);
            ret.append(",");

            ret.append("eformDurationStr=");
            ret.append(eformDurationStr);
            ret.append(",");

            ret.append("eformFuncPage=");
            ret.append(eformFuncPage);
            ret.append(",");

            ret.append("eformUrl=");
            ret.append(eformUrl);
            ret.append(",");

            ret.append("pageId=");
            ret.append(pageId);
            ret.append(",");

            ret.append("runningAssigneeId=");
            ret.append(runningAssigneeId);
            ret.append(",");

            ret.append("runningAssigneeUid=");
            ret.append(runningAssigneeUid);
            ret.append(",");

            ret.append("runningAssigneeName=");
            ret.append(runningAssigneeName);
            ret.append(",");

            ret.append("useCalTime=");
            ret.append(useCalTime);
            ret.append(",");

            ret.append("locale=");
            ret.append(locale);
            ret.append(",");

            ret.append("timeDuration=");
            ret.append(timeDuration);
            ret.append(",");

            ret.append("signerOid=");
            // Last field, so no comma follows before the closing bracket; a field added after it
            // needs a comma appended here first.
            ret.append(signerOid);

            ret.append("]");
        } catch (Exception x) {
            // If any appended value's toString throws, the failure is logged at warn level and the
            // text built up to that field is returned.
            logger.warn("dbgstr failed", x);
        }
        return ret.toString();
    }
}
