/*
 * Query criteria that mirror the notification entity's columns. Each column has a single value, a
 * list of values and a QueryOperEnum, and createTime adds From and To bounds. Three target-user
 * fields carry objects as in the entity, and the protected constructor presets the inherited
 * ordering fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Module: belvalia
 */
public abstract class NotificationCoreQueryBean extends BaseQueryBean {

    public String notifUuid = null;
    public List<String> notifUuidValues = null;
    public QueryOperEnum notifUuidOper = null;
    public MobileAppTypeEnum notifClient = null;
    public List<MobileAppTypeEnum> notifClientValues = null;
    public QueryOperEnum notifClientOper = null;
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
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
    public Integer targetUserOid = null;
    public List<Integer> targetUserOidValues = null;
    public QueryOperEnum targetUserOidOper = null;
    public String senderName = null;
    public List<String> senderNameValues = null;
    public QueryOperEnum senderNameOper = null;
    public String senderPhotoUrl = null;
    public List<String> senderPhotoUrlValues = null;
    public QueryOperEnum senderPhotoUrlOper = null;
    public String senderTenantName = null;
    public List<String> senderTenantNameValues = null;
    public QueryOperEnum senderTenantNameOper = null;
    public String textCode = null;
    public List<String> textCodeValues = null;
    public QueryOperEnum textCodeOper = null;
    public String textParams = null;
    public List<String> textParamsValues = null;
    public QueryOperEnum textParamsOper = null;
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * createTimeFrom and createTimeTo give the two ends of a time range, next to the single
     * createTime value and the createTimeValues list.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    
    //additional
    public TenantMember targetUserMemberEbo;
    public Account targetUserEbo;
    public String targetUserUid;


    /**
     * Protected, so it only runs when building subclasses such as NotificationQueryBean. It sets
     * the inherited BaseQueryBean fields orderBy to an empty string and ascendant to true.
     */
    protected NotificationCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
