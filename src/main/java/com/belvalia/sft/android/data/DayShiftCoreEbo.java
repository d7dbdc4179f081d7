/*
 * Carries one day shift record: its key and table name, the shift type and shift it refers to, the
 * day, time range, duration and item id, audit users and times, a tenant id, and computed display
 * and social fields. It also holds the list of day entries under this shift and a map of upload
 * file info. toString renders the scalar fields, for debugging.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.RgbColor;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DayShiftCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory
			.getLogger(DayShiftCoreEbo.class);

	/**
	 * primary key
	 */
	public DayShiftPk pk = null;

	/**
	 * db info
	 */
	public String tblName = "DayShift";

	/**
	 * autoId
	 */
	public Integer dayShiftOid = null;

	/**
	 * Has no initializer, so it stays null until filled; unlike fileInfoMap, it is not created
	 * empty.
	 */
	public List<DayEntryEbo> dayEntryList;
	/**
	 * reference
	 */
	public Integer shiftTypeOid = null;

	/**
	 * The shift type and the shift each appear as an Oid, a linked object and an app id; this
	 * class keeps no link between the three.
	 */
	public ShiftTypeEbo shiftTypeEbo = null;
	public String shiftTypeAppId = null;

	public Integer shiftOid = null;
	public CalDate day = null;
	public HhmmRg range = null;
	public ShiftEbo shiftEbo = null;
	public String shiftAppId = null;
	public DateRg duration = null;
	public String itemId = null;

	/**
	 * user fields
	 */
	public Integer createUserOid = null;
	/**
	 * Only the creator and the updater are tracked here, each as an Oid, an Account, a uid and a
	 * TenantMember; there is no userOid as in DayEntryCoreEbo.
	 */
	public Account createUserEbo;
	public String createUserUid;
	public TenantMember createUserMemberEbo;
	public Integer updateUserOid = null;
	public Account updateUserEbo;
	public String updateUserUid;
	public TenantMember updateUserMemberEbo;
	public Date createTime = null;
	public Date updateTime = null;

	/**
	 * tenant id
	 */
	public String tid = null;

	/**
	 * calculate fields
	 */
	public String shiftName = null;
	/**
	 * The computed fields use wrapper types, so each can be null as well as hold a value; unboxing
	 * a null one throws NullPointerException.
	 */
	public RgbColor color = null;
	public Boolean deleted = null;
	public Integer memberCnt = null;
	public List<String> memberUidList = null;
	public Boolean isAdmin = null;

	/**
	 * fields for like
	 */
	public Boolean isLike = null;
	/**
	 * The like and comment data each pair a Boolean flag with an Integer count.
	 */
	public Integer likeCnt = null;

	/**
	 * fields for comment
	 */
	public Boolean isComment = null;
	public Integer commentCnt = null;

	/**
	 * map of pic field to filedId location info
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * dbgstr
	 */
	@Override
	public String toString() {
		// Leaves out pk, tblName, dayEntryList, the linked objects, app ids, uids, member objects
		// and fileInfoMap; memberUidList prints through the list's own toString.
		StringBuilder br = new StringBuilder();
		try {
			br.append(getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)))
					.append("[");

			br.append("dayShiftOid").append('=').append(dayShiftOid)
					.append(',');
			br.append("shiftTypeOid").append('=').append(shiftTypeOid)
					.append(',');
			br.append("shiftOid").append('=').append(shiftOid).append(',');
			br.append("day").append('=').append(day).append(',');
			br.append("range").append('=').append(range).append(',');
			br.append("duration").append('=').append(duration).append(',');
			br.append("itemId").append('=').append(itemId).append(',');
			br.append("createUserOid").append('=').append(createUserOid)
					.append(',');
			br.append("updateUserOid").append('=').append(updateUserOid)
					.append(',');
			br.append("createTime").append('=').append(createTime).append(',');
			br.append("updateTime").append('=').append(updateTime).append(',');
			br.append("tid").append('=').append(tid).append(',');
			br.append("shiftName").append('=').append(shiftName).append(',');
			br.append("color").append('=').append(color).append(',');
			br.append("deleted").append('=').append(deleted).append(',');
			br.append("memberCnt").append('=').append(memberCnt).append(',');
			br.append("memberUidList").append('=').append(memberUidList)
					.append(',');
			br.append("isAdmin").append('=').append(isAdmin).append(',');
			br.append("isLike").append('=').append(isLike).append(',');
			br.append("likeCnt").append('=').append(likeCnt).append(',');
			br.append("isComment").append('=').append(isComment).append(',');
			br.append("commentCnt").append('=').append(commentCnt);
			br.append("]");
		} catch (Exception x) {
			// On failure the warning is logged, and the partial text is returned.
			logger.warn("dbgstr failed", x);
		}

		return br.toString();
	}
}
