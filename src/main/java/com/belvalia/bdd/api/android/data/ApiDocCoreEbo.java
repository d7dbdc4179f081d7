/*
 * Entity for one ApiDoc row: an id, a document type, the document file as a T3File, and create and
 * update times. It also holds a primary-key object, the table name and a map for temporary
 * uploads. toString prints only the five column fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ApiDocCoreEbo extends AmaEbo {

    private static final Logger logger = LoggerFactory.getLogger(ApiDocCoreEbo.class);

    /**
     * Key object kept separate from dataOid; ApiDocPk wraps the same Integer id type, but nothing
     * here copies one into the other.
     */
    public ApiDocPk pk = null;

    public String tblName = "ApiDoc";

    public Integer dataOid = null;

    public ApiDocTypeEnum docType = null;

    public T3File docFile = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * To hold upload temporary files.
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
            sb.append("dataOid=");
            sb.append(dataOid);
            sb.append(",");
            sb.append("docType=");
            sb.append(docType);
            sb.append(",");
            sb.append("docFile=");
            sb.append(docFile);
            sb.append(",");
            sb.append("createTime=");
            sb.append(createTime);
            sb.append(",");
            sb.append("updateTime=");
            sb.append(updateTime);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
