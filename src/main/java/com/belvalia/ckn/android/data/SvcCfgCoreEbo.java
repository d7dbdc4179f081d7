/*
 * Abstract in-memory record of a service configuration, held in public mutable fields: a key, the
 * table name, a service name, a GPS tolerance, a WhoCanViewEnum setting, a maximum check-out day
 * count and an upload-info map. toString shows the four settings inside a try; if anything throws,
 * it logs a warning and returns the partial text.
 */
package com.belvalia.ckn.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcCfgCoreEbo extends AmaEbo {
	// Fields --------------------------------------------------------------------------------------------------------
	private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

	public SvcCfgPk pk = null;
	
	public String tblName = "SvcCfg";
	
	public String svcName = null;
	public Integer gpsTolerance = null;
	public WhoCanViewEnum whoCanView = null;
	public Integer maxCheckOutDays = null;
	
	
	/**
	 * Begins as an empty HashMap, never null here, so entries can be added without a null check.
	 */
	public java.util.Map<String,com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new java.util.HashMap<String,com.ralvovo.ama.data.UploadFileInfo>();

	// Methods -------------------------------------------------------------------------------------------------------
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		
		try {
			dbgstr.append(this.getClass().getName());
			dbgstr.append('@');
			dbgstr.append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("[");
	
			dbgstr.append("svcName=");
			dbgstr.append(svcName);
			dbgstr.append(",");
			
			dbgstr.append("gpsTolerance=");
			dbgstr.append(gpsTolerance);
			dbgstr.append(",");
			
			dbgstr.append("whoCanView=");
			// Appends the constant name, such as AllMember, or "null" when the field is unset.
			dbgstr.append(whoCanView);
			dbgstr.append(",");
			
			dbgstr.append("maxCheckOutDays=");
			dbgstr.append(maxCheckOutDays);
			
			dbgstr.append("]");
		} catch (Exception e) {
			logger.warn("dbgstr failed", e);
		}
			
		return dbgstr.toString();
	}
	
}
