/*
 * Holds one membership record that ties a shift type to a user. It keeps both ids, a
 * ShiftTypeMbrStateFsm state with the time it changed, a CalDate effective date, creator fields
 * and a uid. Optional related objects (the shift type record, accounts and tenant members) sit
 * beside the ids, and toString renders only the scalar columns.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ShiftTypeMbrCoreEbo extends AmaEbo {
   
	private static final Logger logger = LoggerFactory.getLogger(ShiftTypeMbrCoreEbo.class);

	public ShiftTypeMbrPk pk = null;
   public String tblName = "ShiftTypeMbr";
	public Integer mapOid = null;
	public Integer shiftTypeOid = null;
	public Integer userOid = null;
	public ShiftTypeMbrStateFsm state = null;
	public Date stateChgTime = null;
	public CalDate effectDate = null;
	public Integer createUserOid = null;
	public Date createTime = null;
	public String uid = null;
   public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
   public ShiftTypeEbo shiftTypeEbo = null;
	public String shiftTypeAppId = null;
   public Account createUserEbo;
   public Account userEbo;
   public TenantMember createUserMemberEbo;
   public String createUserUid;
   public TenantMember userMemberEbo;
   public String userUid;
	
	/**
	 * Skips pk, shiftTypeEbo, shiftTypeAppId, fileInfoMap and the user objects, so the linked
	 * shift type and its lists are never printed.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		try{
			sb.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("mapOid=").append(mapOid).append(",");
			sb.append("shiftTypeOid=").append(shiftTypeOid).append(",");
			sb.append("userOid=").append(userOid).append(",");
			// Appends the constant name through Enum.toString, not the localized toString(Context)
			// label.
			sb.append("state=").append(state).append(",");
			sb.append("stateChgTime=").append(stateChgTime).append(",");
			sb.append("effectDate=").append(effectDate).append(",");
			sb.append("createUserOid=").append(createUserOid).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("uid=").append(uid);
			sb.append("]");
		} catch(Exception e){
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}

}
