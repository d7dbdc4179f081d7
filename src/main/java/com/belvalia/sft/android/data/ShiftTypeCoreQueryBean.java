/*
 * Carries query criteria for shift type records. Each scalar column of ShiftTypeCoreEbo gets a
 * single value, a list of values and a QueryOperEnum, all null by default, and the two timestamp
 * columns also get From and To bounds. The creator and updater objects mirror those on the record,
 * and the constructor sets the inherited ordering fields.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class ShiftTypeCoreQueryBean extends BaseQueryBean {
	public Integer shiftTypeOid = null;
	public List<Integer> shiftTypeOidValues = null;
	public QueryOperEnum shiftTypeOidOper = null;
	public String name = null;
	public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;
	public String description = null;
	public List<String> descriptionValues = null;
	public QueryOperEnum descriptionOper = null;
	public ShiftTypeCategoryEnum category = null;
	public List<ShiftTypeCategoryEnum> categoryValues = null;
	public QueryOperEnum categoryOper = null;
	public Bitmap<WeekEnum> weeklyWorkDay = null;
	public List<Bitmap<WeekEnum>> weeklyWorkDayValues = null;
	public QueryOperEnum weeklyWorkDayOper = null;
	public GeoPoint gpsLocation = null;
	public List<GeoPoint> gpsLocationValues = null;
	public QueryOperEnum gpsLocationOper = null;
	public String gpsPlace = null;
	public List<String> gpsPlaceValues = null;
	public QueryOperEnum gpsPlaceOper = null;
	public Boolean deleted = null;
	public List<Boolean> deletedValues = null;
	public QueryOperEnum deletedOper = null;
	public Integer createUserOid = null;
	public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Integer updateUserOid = null;
	public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;
	public Date createTime = null;
	public List<Date> createTimeValues = null;
	/**
	 * Only createTime and updateTime have From/To pairs, which give a range beside the exact value
	 * and the value list.
	 */
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public Date updateTime = null;
	public List<Date> updateTimeValues = null;
	public Date updateTimeFrom = null;
	public Date updateTimeTo = null;
	public QueryOperEnum updateTimeOper = null;
	public Integer memberCnt = null;
	public List<Integer> memberCntValues = null;
	public QueryOperEnum memberCntOper = null;
	/**
	 * This is typed String, although ShiftTypeCoreEbo holds memberUidList as List<String>, so the
	 * criterion takes a single string rather than a list.
	 */
	public String memberUidList = null;
	public List<String> memberUidListValues = null;
	public QueryOperEnum memberUidListOper = null;
   public Account createUserEbo;
   public Account updateUserEbo;
   public TenantMember createUserMemberEbo;
   public String createUserUid;
   public TenantMember updateUserMemberEbo;
   public String updateUserUid;

	/**
	 * Protected, so only subclasses such as ShiftTypeQueryBean are created. It sets the inherited
	 * orderBy to an empty string and ascendant to true before any criteria are filled in.
	 */
	protected ShiftTypeCoreQueryBean(){
		orderBy = "";
		ascendant = true;
	}

}
