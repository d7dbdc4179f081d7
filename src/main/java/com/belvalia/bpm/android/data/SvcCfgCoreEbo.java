/*
 * Holds one service configuration record, with its key in pk, its field values and a map of upload
 * file info, and renders them for debugging. toString lists only the eight setting fields, so pk,
 * tblName and fileInfoMap never show up in its output.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcCfgCoreEbo extends AmaEbo {

	/**
	 * Used only to report a failure while toString builds its text.
	 */
	private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

	/**
	 * Starts null, so the key must be set before anything reads its service name.
	 */
	public SvcCfgPk pk = null;
	public String tblName	= "SvcCfg";	//Table Name
	public String svcName	= null;	//Service Name
	public Boolean simMode	= null;	//Simulation Mode
	public String bpmBaseUrl	= null;	//BPM Base URL
	public BpmEngineEnum bpmEngine	= null;	//BPM Engine
	public String superUserId	= null;	//Super User ID
	public Integer readTimeout	= null;	//Read Timeout
	public String bpmWebSvcUrl	= null;	//BPM WebSvc URL
	public Boolean sendNotif	= null;	//Send Notification
	/**
	 * Starts as an empty map rather than null, so callers can add entries without creating it
	 * first.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();


	@Override
	public String toString(){
		StringBuilder str = new StringBuilder();
		try {
			str.append(this.getClass().getName());
			str.append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("svcName=");
			str.append(svcName);
		str.append(",");
			str.append("simMode=");
			str.append(simMode);
		str.append(",");
			str.append("bpmBaseUrl=");
			str.append(bpmBaseUrl);
		str.append(",");
			str.append("bpmEngine=");
			str.append(bpmEngine);
		str.append(",");
			str.append("superUserId=");
			str.append(superUserId);
		str.append(",");
			str.append("readTimeout=");
			str.append(readTimeout);
		str.append(",");
			str.append("bpmWebSvcUrl=");
			str.append(bpmWebSvcUrl);
		str.append(",");
			str.append("sendNotif=");
			str.append(sendNotif);
			str.append("]");

			return str.toString();
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
			return str.toString();
		}
	}
}
