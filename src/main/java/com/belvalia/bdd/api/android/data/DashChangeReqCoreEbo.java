/*
 * Carries one DashChangeReq record: a request number, change type and scope, brand type, three
 * string identifiers, a state value, and create and update times, plus a map of upload file info
 * keyed by string. The constructor leaves every field null except tblName, and the map starts
 * empty from its initializer, so callers and subclasses fill the fields directly.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DashChangeReqCoreEbo extends AmaEbo{
	private static final Logger logger = LoggerFactory.getLogger(DashChangeReqCoreEbo.class);
	public DashChangeReqCoreEbo(){
		pk = null;
		tblName = "DashChangeReq";
		reqOid = null;
		type = null;
		scope = null;
		brandType = null;
		did = null;
		tid = null;
		uid = null;
		state = null;
		createTime = null;
		updateTime = null;
	}

	public DashChangeReqPk pk;

	public String tblName;

	public Integer reqOid;

	public DashChgTypeEnum type;

	public DashChgScopeEnum scope;

	public BrandTypeEnum brandType;

	public String did;

	public String tid;

	public String uid;

	public SimpleAsyncStateFsm state;

	public Date createTime;

	public Date updateTime;

	/**
	 * A uploadFile map.
	 * */
	public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();

	/**
	 * Debug text lists only the scalar fields and leaves out pk, tblName and fileInfoMap. Nulls
	 * print as null, and a failure is logged as a warning while the partial text is still
	 * returned.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		try{
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("reqOid=");
			sb.append(reqOid);
			sb.append(",");
			sb.append("type=");
			sb.append(type);
			sb.append(",");
			sb.append("scope=");
			sb.append(scope);
			sb.append(",");
			sb.append("brandType=");
			sb.append(brandType);
			sb.append(",");
			sb.append("did=");
			sb.append(did);
			sb.append(",");
			sb.append("tid=");
			sb.append(tid);
			sb.append(",");
			sb.append("uid=");
			sb.append(uid);
			sb.append(",");
			sb.append("state=");
			sb.append(state);
			sb.append(",");
			sb.append("createTime=");
			sb.append(createTime);
			sb.append(",");
			sb.append("updateTime=");
			sb.append(updateTime);
			sb.append("]");
		}catch(Exception e){
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
