/*
 * Holds one EmpImpSample row: an oid, a file locale, the file content as UploadFileInfo, a
 * separate fileName string and an upload-information map. getFile copies fileName into the file's
 * own name on read when the file has none, so fileName can be set before or after the file.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpImpSampleCoreEbo
    extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(EmpImpSampleCoreEbo.class);

    //PK
    public EmpImpSamplePk pk = null;

    //Table Name
    public String tblName = "EmpImpSample";

    // Data Payload
    /**
     * Oid
     */
    public Integer sampleOid = null;
    /**
     * File Locale
     */
    public LocaleEnum fileLocale = null;

    /**
     * Sample Content
     */
    public UploadFileInfo file = null;
    /**
     * Returns the file, filling in its name from fileName when it has none.
     */
    public UploadFileInfo getFile() {
        if (file != null) {
            // Only a missing name is filled. With fileName "report.xlsx" and a file whose name is
            // null, the file's name becomes report.xlsx; an existing name is kept, so later
            // changes to fileName no longer reach it.
            if (file.getFileName() == null) {
                // Writes into the held UploadFileInfo itself, so any other holder of that object
                // sees the name too; a null fileName leaves the name null.
                file.setFileName(fileName);
            }
        }

        return file;
    }
    public void setFile(UploadFileInfo file) {
        this.file = file;
    }
    public String fileName = null;

    // Transient Variables (Upload File)
    /**
     * All file upload information
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("sampleOid=");
            sb.append(sampleOid);
            sb.append(",");
            sb.append("fileLocale=");
            sb.append(fileLocale);
            sb.append(",");
            sb.append("file=");
            // Reads the field directly rather than through getFile, so printing never fills in the
            // name.
            sb.append(file);
            sb.append(",");
            sb.append("fileName=");
            sb.append(fileName);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }

        return sb.toString();
    }
}
