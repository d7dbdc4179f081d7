/*
 * Holds one education record of an employee import request as public fields, with an
 * EmpImpReqEduPk key, a fixed table name and a map of uploaded file info. toString renders the
 * record's scalar columns for debugging, and it logs a warning rather than throwing if any value
 * fails to render. The reqDataEbo and reqDataAppId fields link the record to an EmpImpReqDataEbo,
 * and EmpImpReqEduEbo is the concrete type.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpImpReqEduCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(EmpImpReqEduCoreEbo.class);

    public EmpImpReqEduPk pk = null;

    /**
     * tblName starts as "EmpImpReqEdu" for every instance, but it is a mutable public field, not a
     * constant.
     */
    public String tblName = "EmpImpReqEdu";

    public Integer eduOid = null;

    public Integer empDataOid = null;

    public String empDataOidEnc = null;

    public String schoolName = null;

    public String schoolNameAlias = null;

    public String major = null;

    public String majorAlias = null;

    public CalDate startDate = null;

    public CalDate endDate = null;

    public EduDegreeEnum degree = null;

    public String description = null;

    public CountryEnum country = null;

    public String location = null;

    public EducationStatusEnum status = null;

    public String remark = null;

    public String schoolNameForList = null;

    public String majorForList = null;

    /**
     * fileInfoMap is the only field created non-null: each instance gets its own empty HashMap, so
     * entries can be put without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    public EmpImpReqDataEbo reqDataEbo = null;

    public String reqDataAppId = null;

    public EmpImpReqEduCoreEbo() {
    }

    /**
     * The text starts with the runtime class name and the System.identityHashCode in hex, so an
     * overridden hashCode never changes the prefix. It then lists the sixteen columns from eduOid
     * to majorForList and skips pk, tblName, empDataOidEnc, fileInfoMap and the request links.
     * Null fields print as null, for example
     * EmpImpReqEduEbo@1b2c[eduOid=7,empDataOid=3,schoolName=null,...].
     */
    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();

        try {
            buff.append(getClass().getName());
            buff.append('@');
            buff.append(Integer.toHexString(System.identityHashCode(this)));
            buff.append("[");
            buff.append("eduOid="); buff.append(eduOid); buff.append(",");
            buff.append("empDataOid="); buff.append(empDataOid); buff.append(",");
            buff.append("schoolName="); buff.append(schoolName); buff.append(",");
            buff.append("schoolNameAlias="); buff.append(schoolNameAlias); buff.append(",");
            buff.append("major="); buff.append(major); buff.append(",");
            buff.append("majorAlias="); buff.append(majorAlias); buff.append(",");
            buff.append("startDate="); buff.append(startDate); buff.append(",");
            buff.append("endDate="); buff.append(endDate); buff.append(",");
            buff.append("degree="); buff.append(degree); buff.append(",");
            buff.append("description="); buff.append(description); buff.append(",");
            buff.append("country="); buff.append(country); buff.append(",");
            buff.append("location="); buff.append(location); buff.append(",");
            buff.append("status="); buff.append(status); buff.append(",");
            buff.append("remark="); buff.append(remark); buff.append(",");
            buff.append("schoolNameForList="); buff.append(schoolNameForList); buff.append(",");
            buff.append("majorForList="); buff.append(majorForList);
            buff.append("]");
        }
        catch (Exception ex) {
            logger.warn("dbgstr failed", ex);
        }

        return buff.toString();
    }
}
