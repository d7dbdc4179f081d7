/*
 * Holds one shift type record as public mutable fields: its own columns, lists of related
 * day-entry, day-shift, shift and member records, uploaded-file info by key, and creator and
 * updater objects. Every instance field except tblName and fileInfoMap starts null. toString
 * renders a subset of the fields for logging.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ShiftTypeCoreEbo extends AmaEbo {
   
	private static final Logger logger = LoggerFactory.getLogger(ShiftTypeCoreEbo.class);

	public ShiftTypePk pk = null;
   public String tblName = "ShiftType";
	public Integer shiftTypeOid = null;
	public String name = null;
	public String description = null;
	public ShiftTypeCategoryEnum category = null;
	public Bitmap<WeekEnum> weeklyWorkDay = null;
	public GeoPoint gpsLocation = null;
	public String gpsPlace = null;
	public Boolean deleted = null;
   public List<DayEntryEbo> dayEntryList;
   public List<DayShiftEbo> dayShiftList;
   public List<ShiftEbo> shiftList;
   public List<ShiftTypeMbrEbo> shiftTypeMbrList;
	public Integer createUserOid = null;
	public Integer updateUserOid = null;
	public Date createTime = null;
	public Date updateTime = null;
	public Integer memberCnt = null;
	public List<String> memberUidList = null;
   /**
    * This is the only collection created eagerly, so entries can be put without a null check. The
    * four related-record lists start null.
    */
   public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
   public Account createUserEbo;
   public Account updateUserEbo;
   public TenantMember createUserMemberEbo;
   public String createUserUid;
   public TenantMember updateUserMemberEbo;
   public String updateUserUid;
	
	/**
	 * Prints the class name and identity hash, then the scalar columns in declaration order. It
	 * leaves out pk, weeklyWorkDay, the related lists, fileInfoMap and the user objects, so nested
	 * records are never walked.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder();
		try{
			// System.identityHashCode ties the tag to this instance rather than to any hashCode
			// override.
			sb.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this))).append("[");
			sb.append("shiftTypeOid=").append(shiftTypeOid).append(",");
			sb.append("name=").append(name).append(",");
			sb.append("description=").append(description).append(",");
			sb.append("category=").append(category).append(",");
			sb.append("gpsLocation=").append(gpsLocation).append(",");
			sb.append("gpsPlace=").append(gpsPlace).append(",");
			sb.append("deleted=").append(deleted).append(",");
			sb.append("createUserOid=").append(createUserOid).append(",");
			sb.append("updateUserOid=").append(updateUserOid).append(",");
			sb.append("createTime=").append(createTime).append(",");
			sb.append("updateTime=").append(updateTime).append(",");
			sb.append("memberCnt=").append(memberCnt).append(",");
			sb.append("memberUidList=").append(memberUidList);
			sb.append("]");
		} catch(Exception e){
			logger.warn("dbgstr failed", e);
		}

		return sb.toString();
	}

}
