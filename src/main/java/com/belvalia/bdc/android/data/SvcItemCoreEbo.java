/*
 * Holds one service item row: creator, tenant, svc and tbl, itemOid, create and update times, the
 * privacy, memberType and status enums, content, sequence, start and finish times, a CalDate due
 * date, and participant, action, activity, highlight and appKey fields. Every field is null after
 * construction except tblName, which is "SvcItem". toString prints all 21 data fields in
 * declaration order. It leaves out pk, tblName and fileInfoMap.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcItemCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(SvcItemCoreEbo.class);

	/**
	 * The constructor leaves this SvcItemPk null, so it must be assigned before anything relies on
	 * it.
	 */
	public SvcItemPk pk;
	/**
	 * tblName is a fixed table label. It is distinct from tbl below, which is an ordinary data
	 * field and appears in toString.
	 */
	public String tblName;
	public String creatorUid;
	public String tid;
	public String svc;
	public String tbl;
	public Long itemOid;
	public java.util.Date createTime;
	public java.util.Date updateTime;
	public PrivacyEnum privacy;
	public MemberTypeEnum memberType;
	public SvcItemStatusEnum status;
	public String content;
	public Integer itemSeq;
	public java.util.Date startTime;
	public java.util.Date finishTime;
	/**
	 * dueDate uses CalDate rather than java.util.Date, so its printed form comes from CalDate's
	 * own toString.
	 */
	public CalDate dueDate;
	public String participantUid;
	public Integer action;
	public java.util.Date actionTime;
	public String activityUuid;
	public String highlight;
	public String appKey;

	/**
	 * Starts as an empty map, not null, and is not printed.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    protected SvcItemCoreEbo() {
        super();

        pk = null;
        tblName = "SvcItem";
        creatorUid = null;
        tid = null;
        svc = null;
        tbl = null;
        itemOid = null;
        createTime = null;
        updateTime = null;
        privacy = null;
        memberType = null;
        status = null;
        content = null;
        itemSeq = null;
        startTime = null;
        finishTime = null;
        dueDate = null;
        participantUid = null;
        action = null;
        actionTime = null;
        activityUuid = null;
        highlight = null;
        appKey = null;
    }

	/**
	 * Date fields print through Date.toString, which uses the JVM's default time zone. content is
	 * appended in full.
	 */
	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			buf.append("creatorUid=").append(creatorUid);
			buf.append(",");

			buf.append("tid=").append(tid);
			buf.append(",");

			buf.append("svc=").append(svc);
			buf.append(",");

			buf.append("tbl=").append(tbl);
			buf.append(",");

			buf.append("itemOid=").append(itemOid);
			buf.append(",");

			buf.append("createTime=").append(createTime);
			buf.append(",");

			buf.append("updateTime=").append(updateTime);
			buf.append(",");

			buf.append("privacy=").append(privacy);
			buf.append(",");

			buf.append("memberType=").append(memberType);
			buf.append(",");

			buf.append("status=").append(status);
			buf.append(",");

			buf.append("content=").append(content);
			buf.append(",");

			buf.append("itemSeq=").append(itemSeq);
			buf.append(",");

			buf.append("startTime=").append(startTime);
			buf.append(",");

			buf.append("finishTime=").append(finishTime);
			buf.append(",");

			buf.append("dueDate=").append(dueDate);
			buf.append(",");

			buf.append("participantUid=").append(participantUid);
			buf.append(",");

			buf.append("action=").append(action);
			buf.append(",");

			buf.append("actionTime=").append(actionTime);
			buf.append(",");

			buf.append("activityUuid=").append(activityUuid);
			buf.append(",");

			buf.append("highlight=").append(highlight);
			buf.append(",");

			buf.append("appKey=").append(appKey);
			buf.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
		return buf.toString();
	}
}
