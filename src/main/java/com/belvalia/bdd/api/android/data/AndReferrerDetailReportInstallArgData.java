/*
 * Serializable argument for reporting an install against an AndReferrerDetail record. It carries
 * an id, the client hardware id, click and install times, referrer and clipboard text, brand and a
 * report type, which toString prints for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndReferrerDetailReportInstallArgData implements Serializable {

    /**
     * Static, so it is not written out when the object is serialized.
     */
    private static final Logger logger = LoggerFactory.getLogger(AndReferrerDetailReportInstallArgData.class);

    private static final long serialVersionUID = 1L;

    /**
     * Array declared with brackets after the name; it starts null and toString does not print it.
     */
    public Integer batchKeyItems[];

    public Integer detailOid = null;
    public String clientHwId = null;
    public Long clickTime = null;
    public Long installTime = null;
    public String referrer = null;
    public InstallReportTypeEnum reportType = null;
    public String clipboard = null;
    public BrandTypeEnum brandType = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("detailOid=");
            sb.append(detailOid);
            sb.append(",");
            sb.append("clientHwId=");
            sb.append(clientHwId);
            sb.append(",");
            sb.append("clickTime=");
            sb.append(clickTime);
            sb.append(",");
            sb.append("installTime=");
            sb.append(installTime);
            sb.append(",");
            sb.append("referrer=");
            sb.append(referrer);
            sb.append(",");
            sb.append("reportType=");
            sb.append(reportType);
            sb.append(",");
            sb.append("clipboard=");
            sb.append(clipboard);
            sb.append(",");
            sb.append("brandType=");
            sb.append(brandType);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
