/*
 * Collects the details of one client-side error report (code, message, uri, file, line and stack
 * text) in public fields that start null and are set directly by the sender; toString lists all
 * six for logging.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument object sent as the request body of the reportAssert call.
 */
public class ClientAssertLogReportAssertArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(ClientAssertLogReportAssertArgData.class);

    public String errorCode = null;
    public String errorMsg = null;
    public String uri = null;
    public String fileName = null;
    /**
     * Boxed Integer, so an unknown line can stay null instead of defaulting to 0.
     */
    public Integer errorLine = null;
    public String stackTrace = null;

    @Override
    public String toString() {
        // Fields are written in declaration order, separated by commas; a long stackTrace is
        // printed whole, and any exception is logged with the text built so far returned.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("errorCode=");
            sb.append(errorCode);
            sb.append(",");
            sb.append("errorMsg=");
            sb.append(errorMsg);
            sb.append(",");
            sb.append("uri=");
            sb.append(uri);
            sb.append(",");
            sb.append("fileName=");
            sb.append(fileName);
            sb.append(",");
            sb.append("errorLine=");
            sb.append(errorLine);
            sb.append(",");
            sb.append("stackTrace=");
            sb.append(stackTrace);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
