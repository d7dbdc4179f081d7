/*
 * Abstract base entity for a like record. Its public fields hold the keys of the liked record
 * (tid, appCode, appCodeType, tblName, appRecordId, likeKey), who created the like and when, and
 * whether the record is already liked. Creator lookups (createUserMemberEbo, createUserEbo,
 * createUserUid) and a file-info map sit beside those fields, and toString renders only the stored
 * like fields for logging.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LikeCoreEbo extends AmaEbo {

	private static Logger logger = LoggerFactory.getLogger(LikeCoreEbo.class);
	
	public LikePk pk = null;
	public java.lang.String likeUuid = null;
	public java.lang.String tid = null;
	public java.lang.String appCode = null;
	public AppCodeTypeEnum appCodeType = null;
	public java.lang.String tblName = null;
	public java.lang.String appRecordId = null;
	public java.lang.Integer createUserOid = null;
	public Date createTime = null;
	public java.lang.String likeKey = null;
	public java.lang.Boolean alreadyLiked = null;
	
	public TenantMember createUserMemberEbo ;
	public Account createUserEbo;
	
	public java.lang.String createUserUid ;
	
	/**
	 * Starts as an empty HashMap rather than null, so entries can be put without a null check.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
	
	  /**
	   * Leaves out pk, the creator lookups and fileInfoMap; an exception while building is logged
	   * as a warning and the partial text is returned.
	   */
	  public String toString() {
	      StringBuilder sb = new StringBuilder();
	      try {
	        sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
	        sb.append("likeUuid=").append(likeUuid).append(",");
	        sb.append("tid=").append(tid).append(",");
	        sb.append("appCode=").append(appCode).append(",");
	        sb.append("appCodeType=").append(appCodeType).append(",");
	        sb.append("tblName=").append(tblName).append(",");
	        sb.append("appRecordId=").append(appRecordId).append(",");
	        sb.append("createUserOid=").append(createUserOid).append(",");
	        sb.append("createTime=").append(createTime).append(",");
	        sb.append("likeKey=").append(likeKey).append(",");
	        sb.append("alreadyLiked=").append(alreadyLiked);
	        sb.append("]");
	      } catch(Exception ex) {
	        logger.warn("dbgstr failed", ex);
	      }
	      return sb.toString();
	  }	
}
