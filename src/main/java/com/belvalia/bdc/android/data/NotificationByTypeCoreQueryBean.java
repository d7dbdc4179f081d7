/*
 * Query criteria for NotificationByTypeEbo records. For most fields it holds a single value, a
 * Values list and an Oper of type QueryOperEnum, and createTime also has From and To bounds. The
 * class has no behaviour beyond a constructor that presets the inherited orderBy and ascendant
 * fields. Being abstract, it is instantiated through NotificationByTypeQueryBean.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class NotificationByTypeCoreQueryBean extends BaseQueryBean {
	public String notifUuid = null;
	public List<String> notifUuidValues = null;
	/**
	 * Shape repeated below: the bare field holds one value, the Values list holds several, and the
	 * Oper holds the QueryOperEnum chosen for that field. All three start null.
	 */
	public QueryOperEnum notifUuidOper = null;

	/**
	 * These notificationType criteria are what this bean has over NotificationCoreQueryBean.
	 */
	public NotificationTypeEnum notificationType = null;
	public List<NotificationTypeEnum> notificationTypeValues = null;
	public QueryOperEnum notificationTypeOper = null;

	public MobileAppTypeEnum notifClient = null;
	public List<MobileAppTypeEnum> notifClientValues = null;
	public QueryOperEnum notifClientOper = null;

	public String tid = null;
	public List<String> tidValues = null;
	public QueryOperEnum tidOper = null;

	public String did = null;
	public List<String> didValues = null;
	public QueryOperEnum didOper = null;
	
	public Integer tenantOid = null;
	public List<Integer> tenantOidValues = null;
	public QueryOperEnum tenantOidOper = null;

	public String appCode = null;
	public List<String> appCodeValues = null;
	public QueryOperEnum appCodeOper = null;

	public String pageId = null;
	public List<String> pageIdValues = null;
	public QueryOperEnum pageIdOper = null;

	public String destId = null;
	public List<String> destIdValues = null;
	public QueryOperEnum destIdOper = null;

	public String recordId = null;
	public List<String> recordIdValues = null;
	public QueryOperEnum recordIdOper = null;

	public String itemId = null;
	public List<String> itemIdValues = null;
	public QueryOperEnum itemIdOper = null;

	public Integer targetUserOid = null;
	public List<Integer> targetUserOidValues = null;
	public QueryOperEnum targetUserOidOper = null;
	/**
	 * The Account and TenantMember fields have no Values list or Oper, unlike the oid fields
	 * beside them.
	 */
	public Account targetUserEbo;
	public TenantMember targetUserMemberEbo;

	public Integer senderUserOid = null;
	public List<Integer> senderUserOidValues = null;
	public QueryOperEnum senderUserOidOper = null;
	public Account senderUserEbo;
	public TenantMember senderUserMemberEbo;

	public SenderTypeEnum senderType = null;
	public List<SenderTypeEnum> senderTypeValues = null;
	public QueryOperEnum senderTypeOper = null;

	public String senderName = null;
	public List<String> senderNameValues = null;
	public QueryOperEnum senderNameOper = null;

	public String senderPhotoUrl = null;
	public List<String> senderPhotoUrlValues = null;
	public QueryOperEnum senderPhotoUrlOper = null;

	public String senderTenantName = null;
	public List<String> senderTenantNameValues = null;
	public QueryOperEnum senderTenantNameOper = null;

	public String tblName = null;
	public List<String> tblNameValues = null;
	public QueryOperEnum tblNameOper = null;

	public String textCode = null;
	public List<String> textCodeValues = null;
	public QueryOperEnum textCodeOper = null;

	/**
	 * A plain String here, although NotificationByTypeCoreEbo stores textParams as a List<String>.
	 */
	public String textParams = null;
	public List<String> textParamsValues = null;
	public QueryOperEnum textParamsOper = null;

	public String notifParams = null;
	public List<String> notifParamsValues = null;
	public QueryOperEnum notifParamsOper = null;

	public String extraParams = null;
	public List<String> extraParamsValues = null;
	public QueryOperEnum extraParamsOper = null;

	public Date createTime = null;
	public List<Date> createTimeValues = null;
	/**
	 * createTime alone has From and To bounds in addition to the value, the Values list and the
	 * Oper.
	 */
	public Date createTimeFrom = null;
	public Date createTimeTo = null;
	public QueryOperEnum createTimeOper = null;

	public Boolean unread = null;
	public List<Boolean> unreadValues = null;
	public QueryOperEnum unreadOper = null;

	public String notifMsg = null;
	public List<String> notifMsgValues = null;
	public QueryOperEnum notifMsgOper = null;

	public LocaleEnum locale = null;
	public List<LocaleEnum> localeValues = null;
	public QueryOperEnum localeOper = null;

	public Boolean addBadge = null;
	public List<Boolean> addBadgeValues = null;
	public QueryOperEnum addBadgeOper = null;
        
        /**
         * targetUserUid and senderUserUid are bare fields with no Values or Oper companions.
         */
        public String targetUserUid;

        public String senderUserUid;

	/**
	 * Protected because the class is abstract. NotificationByTypeQueryBean reaches it through its
	 * implicit constructor.
	 */
	protected NotificationByTypeCoreQueryBean() {
		// orderBy and ascendant are inherited from BaseQueryBean. This body runs after the base
		// constructor, so every new bean starts with orderBy as an empty string and ascendant
		// true, whatever the base class set.
		orderBy = "";
		ascendant = true;
	}
}
