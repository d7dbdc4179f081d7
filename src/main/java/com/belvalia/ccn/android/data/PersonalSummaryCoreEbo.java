/*
 * Entity fields for one personal summary row: a key, a summary type with numeric and display
 * values, employee identifiers and names, punch dates, a month string, file info and related
 * employee and punch request records. Only toString() has logic; it prints the scalar fields and
 * the punch date list and leaves out pk, tblName, fileInfoMap, employeeEbo, employeeAppId and
 * clockPunchReqList.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entity class for PersonalSummary
 */
abstract public class PersonalSummaryCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory
            .getLogger(PersonalSummaryCoreEbo.class);

    public PersonalSummaryPk pk = null;
    public String tblName = "PersonalSummary";

    public String key = null;
    public PersonalSummaryTypeEnum type = null;
    public Float value = null;
    public String dispValue = null;
    public Integer empOid = null;
    public String empName = null;
    public String depName = null;
    public List<String> punchDateList = null;
    public String yyyymm = null;
    /**
     * Starts as an empty map, unlike the other reference fields, so entries can be added without a
     * null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();
    public HrsEmployeeEbo employeeEbo = null;
    public String employeeAppId = null;
    /**
     * Has no initializer, so it is null until set, like the fields set to null above.
     */
    public List<ClockPunchReqEbo> clockPunchReqList;

    public PersonalSummaryCoreEbo() {
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@')
                    .append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("key").append('=').append(this.key).append(',');
            sb.append("type").append('=').append(this.type).append(',');
            sb.append("value").append('=').append(this.value).append(',');
            sb.append("dispValue").append('=').append(this.dispValue)
                    .append(',');
            sb.append("empOid").append('=').append(this.empOid).append(',');
            sb.append("empName").append('=').append(this.empName).append(',');
            sb.append("depName").append('=').append(this.depName).append(',');
            sb.append("punchDateList").append('=').append(this.punchDateList)
                    .append(',');
            sb.append("yyyymm").append('=').append(this.yyyymm);
            sb.append("]");
        } catch (Exception e) {
            // On failure a warning is logged and the partly built text is still returned.
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
