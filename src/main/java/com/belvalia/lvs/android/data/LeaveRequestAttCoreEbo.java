package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mutable entity for one leave request attachment; fields are public and start null, so each one
 * may be unset when read.
 */
@SuppressWarnings({"java:S1068", "java:S115", "java:S1161", "java:S101", "java:S100", "java:S1845"})
public abstract class LeaveRequestAttCoreEbo extends AmaEbo {
  private static final Logger logger =
      LoggerFactory.getLogger(LeaveRequestAttCoreEbo.class);

  // Primary key object kept apart from the plain attOid value below; nothing in this class keeps
  // the two in step.
  public LeaveRequestAttPk pk = null;
    
  /**
   * the table name
   */
  public String tblName = "LeaveRequestAtt";
            
  /**
   * Primary key (with pk class definition)
   */
  public Integer attOid = null;
  public String attOidEnc = null; //(oid) used to encode

  /**
   * The list of upload file info
   */
  public UploadFileInfo attFile = null;
  // Getter that may change state: the first read with a null file name copies attFileName into
  // attFile.
  public UploadFileInfo getAttFile() {
  	//Fall back to attFileName when attFile carries no file name
  	if (attFile != null && attFile.getFileName() == null) {
  	  // Once set, this name is not replaced on later calls, even if attFileName changes afterward.
  	  attFile.setFileName(attFileName);
  	}
  	// Returns null when attFile is null; attFileName is not used to build a new UploadFileInfo.
  	return attFile;
  }
  public void setAttFile(UploadFileInfo v) {this.attFile = v;}
  
  /**
   * The file name of attachment, preserve original file name according to user upload
   */
  public String attFileName = null;
      
  /**
   * The ID of Leave requests
   */
  public String leaveReqId = null;
      
  // Navigation to the owning leave request; it may be null even when leaveReqId is set.
  public LeaveRequestEbo leaveReqIdEbo = null;
  
  public String leaveReqIdAppId = null;
    
  public String leaveReqIdEnc = null; //used as foreign key reference

    
  /**
   * The note of leave request
   */
  public String notes = null;
      
  /**
   * Creation date time
   */
  public java.util.Date createTime = null;
      
  /**
   * modify date time
   */
  public java.util.Date updateTime = null;
      
  /**
   * Creator
   */
  public Integer createAccountOid = null;
  public Account createAccountEbo; //navigation property
            
  public String createAccountUid;
  public TenantMember createAccountMemberEbo;

  /**
   * Changed by
   */
  public Integer updateAccountOid = null;
  public Account updateAccountEbo; //navigation property
      
  public String updateAccountUid;
  public TenantMember updateAccountMemberEbo;

      
  // Starts as an empty map rather than null, so callers can add to it without a null check.
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
      
      
  
  
  // Debug string; attFileName and notes are printed as they are, and navigation properties and
  // fileInfoMap are left out.
  @Override
  public String toString(){
    StringBuilder b = new StringBuilder();
    try {
      b.append(this.getClass().getName())
          .append('@')
          .append(Integer.toHexString(System.identityHashCode(this)))
          .append("[");
          
      b.append("attOid=")
          .append(attOid)
          .append(",");
      b.append("attFile=")
          .append(attFile)
          .append(",");
      b.append("attFileName=")
          .append(attFileName)
          .append(",");
      b.append("leaveReqId=")
          .append(leaveReqId)
          .append(",");
      b.append("notes=")
          .append(notes)
          .append(",");
      b.append("createTime=")
          .append(createTime)
          .append(",");
      b.append("updateTime=")
          .append(updateTime)
          .append(",");
      b.append("createAccountOid=")
          .append(createAccountOid)
          .append(",");
      b.append("updateAccountOid=")
          .append(updateAccountOid);
      b.append("]");
    } catch(Exception e) {
      // Any failure while building is logged and the partial text built so far is returned, so
      // toString never throws from the appends here.
      logger.warn("dbgstr failed", e);
    }
    return b.toString();
  }
}
