/*
 * Holds one service-configuration record in public fields, with null defaults except tblName and
 * an empty fileInfoMap. The pk of type SvcCfgPk identifies the row. toString() builds a debug
 * string and never throws.
 */
package com.belvalia.lve.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcCfgCoreEbo extends AmaEbo
{
	/**
	 * Used only in toString() to log a failure while the debug string is being built.
	 */
	private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);
	//@pk
	//!pk.1
	public SvcCfgPk pk = null;
	//@type:java.lang.String
	//.mergedFieldPath: svcCfg.tblName
	//----------------------------------------

	public String tblName = "SvcCfg";

	//@type:java.lang.String
	//@comment: WFO、ERP…
	//.mergedFieldPath: svcCfg.svcName
	//----------------------------------------
	
	
	public String svcName = null;

	//@type:java.lang.Boolean
	//@comment: 自動化流程模擬模式
	//.mergedFieldPath: svcCfg.simMode
	//----------------------------------------
	
	
	public Boolean simMode = null;

	//@type:com.belvalia.lve.data.LeaveUnitTypeEnum
	//@comment: 休假申請以天或時數為單位
	//.mergedFieldPath: svcCfg.leaveUnit
	//----------------------------------------
	
	
	public LeaveUnitTypeEnum leaveUnit = null;

	//@type:java.lang.Boolean
	//@comment: 隱藏敏感資料
	//.mergedFieldPath: svcCfg.hideSensitiveData
	//----------------------------------------
	
	
	public Boolean hideSensitiveData = null;

	//@type:java.util.Map<java.lang.String, com.ralvovo.ama.data.UploadFileInfo>
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Prints the class name, the identity hash and four fields, for example
	 * "...SvcCfgEbo@1b6d3586[svcName=null,simMode=true,leaveUnit=...,hideSensitiveData=null]". It
	 * leaves out pk, tblName and fileInfoMap, and a null field prints as "null".
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		try
		{
			result.append(this.getClass().getName());
			result.append('@');
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append("[");
			result.append("svcName=");
			result.append(this.svcName);
			result.append(",");
			result.append("simMode=");
			result.append(this.simMode);
			result.append(",");
			result.append("leaveUnit=");
			result.append(this.leaveUnit);
			result.append(",");
			result.append("hideSensitiveData=");
			result.append(this.hideSensitiveData);
			result.append("]");
		}
		catch (Exception e)
		{
			// If an append throws, the exception is logged and the partial text built so far is
			// still returned.
			logger.warn("dbgstr failed", e);
		}
		return result.toString();
	}

}
