/*
 * Carries one day entry record: its key, its table name, references to a day shift, a shift and a
 * shift type, the day and its time range, audit users and times, and computed report fields.
 * References appear as an Oid, a linked object and an app id. toString renders only the scalar
 * fields, for debugging.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.DateRg;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ebo for day entry
 */
public abstract class DayEntryCoreEbo extends AmaEbo {
	/**
	 * Used only when toString fails.
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(DayEntryCoreEbo.class);

	/**
	 * primary key
	 */
	public DayEntryPk pk = null;

	/**
	 * db info
	 */
	public String tblName = "DayEntry";

	/**
	 * autoId
	 */
	public Integer dayEntryOid = null;
	/**
	 * Each referenced record may appear here as an object plus an app id and again as an Oid
	 * below; nothing in this class keeps them in step.
	 */
	public DayShiftEbo dayShiftEbo = null;
	public String dayShiftAppId = null;

	public ShiftEbo shiftEbo = null;
	public String shiftAppId = null;

	public ShiftTypeEbo shiftTypeEbo = null;
	public String shiftTypeAppId = null;
	/**
	 * reference
	 */
	public Integer dayShiftOid = null;
	public Integer shiftOid = null;
	public Integer shiftTypeOid = null;
	public CalDate day = null;
	public HhmmRg range = null;
	public DateRg duration = null;

	/**
	 * user fields
	 */
	public Integer userOid = null;
	/**
	 * Each of the three user roles is held four ways: as an Oid, an Account, a uid and a
	 * TenantMember.
	 */
	public Account userEbo;
	public String userUid;
	public TenantMember userMemberEbo;
	public Integer createUserOid = null;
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
	 * calculate fields
	 */
	public ReportRangeEnum reportRange = null;
	public String rangeStr = null;

	/**
	 * user name
	 */
	public String userName = null;

	/**
	 * map of pic field to filedId location info
	 * 
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * dbgstr
	 */
	@Override
	public String toString() {
		// Leaves out pk, tblName, the linked objects, app ids, uids, member objects and
		// fileInfoMap; null fields print as null.
		StringBuilder br = new StringBuilder();
		try {
			br.append(getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)))
					.append("[");

			// Fields print in declaration order, separated by commas, with no comma after the last
			// one.
			br.append("dayEntryOid").append('=').append(dayEntryOid)
					.append(',');
			br.append("dayShiftOid").append('=').append(dayShiftOid)
					.append(',');
			br.append("shiftOid").append('=').append(shiftOid).append(',');
			br.append("shiftTypeOid").append('=').append(shiftTypeOid)
					.append(',');
			br.append("day").append('=').append(day).append(',');
			br.append("range").append('=').append(range).append(',');
			br.append("duration").append('=').append(duration).append(',');
			br.append("userOid").append('=').append(userOid).append(',');
			br.append("createUserOid").append('=').append(createUserOid)
					.append(',');
			br.append("updateUserOid").append('=').append(updateUserOid)
					.append(',');
			br.append("createTime").append('=').append(createTime).append(',');
			br.append("updateTime").append('=').append(updateTime).append(',');
			br.append("reportRange").append('=').append(reportRange)
					.append(',');
			br.append("rangeStr").append('=').append(rangeStr).append(',');
			br.append("userName").append('=').append(userName);
			br.append("]");
		} catch (Exception x) {
			// On failure the warning is logged, and the text built so far is returned.
			logger.warn("dbgstr failed", x);
		}

		return br.toString();
	}

}
