/*
 * Bundles the subject, extension and optional fileOid for a duplicate check, each null until set,
 * and prints them in toString.
 */
package com.belvalia.fms.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for FileStorageService.isDuplicate
 */
public class FileStorageIsDuplicateArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(FileStorageIsDuplicateArgData.class);

    /**
     * Nothing here checks these values for null or emptiness.
     */
    public String subject = null;
    public String ext = null;
    /**
     * Set when editing, so the file is not reported as a duplicate of itself.
     */
    public Integer fileOid = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // With subject "report", ext "pdf" and no fileOid, the text ends in
        // [subject=report,ext=pdf,fileOid=null]. A failure is logged and the partial text
        // returned.
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("subject=");
            sb.append(subject);
            sb.append(",");
            sb.append("ext=");
            sb.append(ext);
            sb.append(",");
            sb.append("fileOid=");
            sb.append(fileOid);
            sb.append("]");
        }
        catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
