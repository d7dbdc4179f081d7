/*
 * Public, mutable data holder for one orphan eform entry: a key object, the tblName string,
 * identifiers, workflow process fields, state, apply and create user ids with times, user lookups
 * and an attachment map. No behaviour beyond construction and formatting lives here, so callers
 * set and read the fields themselves. The constructor fixes only tblName, and toString lists the
 * scalar columns for logs, catching any failure rather than throwing.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OrphanEformFromOtsCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(OrphanEformFromOtsCoreEbo.class);
	
	/**
	 * Left null by the constructor; eformOid is never copied into it here, so the two are
	 * independent.
	 */
	public OrphanEformFromOtsPk pk;
	/**
	 * Holds "OrphanEformFromOts" from construction on; nothing in this class changes it.
	 */
	public String               tblName;
	
    public         Integer    eformOid    ;
    public         String     did         ;
    public         String     tid         ;
    public         String     appRecordId ;
    public         String     businessKey ;
    public         String     procInstId  ;
    public         String     procState   ;
    public         String     flowAction  ;
    public         com.solrotor.abs.android.data.EformStateFsm state       ;
    public         Integer    applyUserOid;
    public         Date       applyTime   ;
    public         Integer    createUserOid;
    public         Date       createTime  ;
    public         Date       updateTime  ;
    
    /**
     * Lookup fields for the applying user next to applyUserOid; no code here populates them or
     * checks they match it, and toString omits them.
     */
    public Account applyUserEbo;
    public String  applyUserUid;
    public TenantMember applyUserMemberEbo;
    
    public Account createUserEbo;
    public String  createUserUid;
    public TenantMember createUserMemberEbo;
    
    /**
     * The initializer gives each instance a fresh empty map before the constructor body runs;
     * toString leaves it out.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    
    /**
     * Only tblName gets a non-null value; the other assignments repeat Java's default.
     */
    public OrphanEformFromOtsCoreEbo() {
    	pk = null;
        tblName = "OrphanEformFromOts";
    	
        eformOid     = null;
        did          = null;
        tid          = null;
        appRecordId  = null;
        businessKey  = null;
        procInstId   = null;
        procState    = null;
        flowAction   = null;
        state        = null;
        applyUserOid = null;
        applyTime    = null;
        createUserOid = null;
        createTime   = null;
        updateTime   = null;
    }
	
	/**
	 * Output takes the form
	 * com.belvalia.bpm.android.data.OrphanEformFromOtsEbo@<hex>[eformOid=7,did=null,...] over the
	 * fourteen scalar columns, with null fields printed as "null".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		try {
			sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("eformOid=").append(eformOid).append(",");
			sb.append("did=").append(did).append(",");
			sb.append("tid=").append(tid).append(",");
			sb.append("appRecordId=").append(appRecordId).append(",");
			sb.append("businessKey=").append(businessKey).append(",");
			sb.append("procInstId=").append(procInstId).append(",");
			sb.append("procState=").append(procState).append(",");
			sb.append("flowAction=").append(flowAction).append(",");
			sb.append("state=").append(state).append(",");
			sb.append("applyUserOid=").append(applyUserOid).append(",");
			sb.append("applyTime=").append(applyTime).append(",");
			sb.append("createUserOid=").append(createUserOid).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime);

			sb.append("]");
		} catch (Exception e) {
			// If a field's toString throws, the text built so far is returned, for example
			// stopping after "state=" with no "]".
			logger.warn("dbgstr failed", e);
		}
		
		return sb.toString();
	}
}
