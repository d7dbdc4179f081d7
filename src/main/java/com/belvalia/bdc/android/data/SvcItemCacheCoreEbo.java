/*
 * Holds one cache row: itemKey, tid, appCodeType, tblName, appRecordId, a string value and
 * createTime. The constructor sets all of them to null. toString prints each of these in order,
 * but not pk or fileInfoMap.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcItemCacheCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(SvcItemCacheCoreEbo.class);

	public SvcItemCachePk pk;
	public String itemKey;
	public String tid;
	public AppCodeTypeEnum appCodeType;
	public String tblName;
	public String appRecordId;
	public String value;
	public java.util.Date createTime;

	/**
	 * Starts empty rather than null and is not included in toString.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    protected SvcItemCacheCoreEbo() {
        super();

        pk = null;
        itemKey = null;
        tid = null;
        appCodeType = null;
        // Here tblName is a plain data column that starts null and appears in toString.
        // SvcCfgCoreEbo and SvcItemCoreEbo instead preset it to their own table name.
        tblName = null;
        appRecordId = null;
        value = null;
        createTime = null;
    }

	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			buf.append("itemKey=").append(itemKey);
			buf.append(",");

			buf.append("tid=").append(tid);
			buf.append(",");

			buf.append("appCodeType=").append(appCodeType);
			buf.append(",");

			buf.append("tblName=").append(tblName);
			buf.append(",");

			buf.append("appRecordId=").append(appRecordId);
			buf.append(",");

			// The value is appended in full, so a large cached string makes an equally large log
			// line.
			buf.append("value=").append(value);
			buf.append(",");

			buf.append("createTime=").append(createTime);
			buf.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return buf.toString();
	}
}
