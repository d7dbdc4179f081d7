/*
 * Holds search criteria for UserBrand records, with a group of filter slots for every column that
 * UserBrandCoreEbo declares. Every slot starts null. Scalar and enum columns each get a value, a
 * values list and a QueryOperEnum, and each Date column also gets From and To bounds. The class
 * has no methods; it only stores these criteria alongside the ordering defaults it sets in fields
 * inherited from BaseQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Hhmm;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class UserBrandCoreQueryBean extends BaseQueryBean {
    /**
     * Sets the inherited defaults to orderBy createTime with ascendant false. The alert and block
     * list query beans instead leave orderBy empty with ascendant true. A subclass may reassign
     * either field after this constructor has run.
     */
    protected UserBrandCoreQueryBean() {
        orderBy = "createTime";
        ascendant = false;
    }

    /**
     * Each column starts with its single-value slot, followed by a list of values and the
     * QueryOperEnum for that column.
     */
    public String uid = null;
    public List<String> uidValues = null;
    public QueryOperEnum uidOper = null;

    public BrandTypeEnum brandType = null;
    public List<BrandTypeEnum> brandTypeValues = null;
    public QueryOperEnum brandTypeOper = null;

    public String campaignId = null;
    public List<String> campaignIdValues = null;
    public QueryOperEnum campaignIdOper = null;

    /**
     * Date columns such as createTime carry two extra slots, From and To, between the values list
     * and the operator; the other columns have no bounds.
     */
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    public Date lastReqTime = null;
    public List<Date> lastReqTimeValues = null;
    public Date lastReqTimeFrom = null;
    public Date lastReqTimeTo = null;
    public QueryOperEnum lastReqTimeOper = null;

    public Date lastAndroidReqTime = null;
    public List<Date> lastAndroidReqTimeValues = null;
    public Date lastAndroidReqTimeFrom = null;
    public Date lastAndroidReqTimeTo = null;
    public QueryOperEnum lastAndroidReqTimeOper = null;

    public Date lastIosReqTime = null;
    public List<Date> lastIosReqTimeValues = null;
    public Date lastIosReqTimeFrom = null;
    public Date lastIosReqTimeTo = null;
    public QueryOperEnum lastIosReqTimeOper = null;

    public Date lastWebReqTime = null;
    public List<Date> lastWebReqTimeValues = null;
    public Date lastWebReqTimeFrom = null;
    public Date lastWebReqTimeTo = null;
    public QueryOperEnum lastWebReqTimeOper = null;

    public String lastDid = null;
    public List<String> lastDidValues = null;
    public QueryOperEnum lastDidOper = null;

    /**
     * Boolean slots use the wrapper type, so an unset slot stays null and can be told apart from
     * false.
     */
    public Boolean dailyRemind = null;
    public List<Boolean> dailyRemindValues = null;
    public QueryOperEnum dailyRemindOper = null;

    /**
     * dailyRemindTime uses the Hhmm type and gets a value, a list and an operator, but no From or
     * To bounds like the Date columns.
     */
    public Hhmm dailyRemindTime = null;
    public List<Hhmm> dailyRemindTimeValues = null;
    public QueryOperEnum dailyRemindTimeOper = null;

    public Boolean matchByEmail = null;
    public List<Boolean> matchByEmailValues = null;
    public QueryOperEnum matchByEmailOper = null;

    public Boolean matchByMobile = null;
    public List<Boolean> matchByMobileValues = null;
    public QueryOperEnum matchByMobileOper = null;

    public Boolean doIdSearchable = null;
    public List<Boolean> doIdSearchableValues = null;
    public QueryOperEnum doIdSearchableOper = null;

    public Boolean nameSearchable = null;
    public List<Boolean> nameSearchableValues = null;
    public QueryOperEnum nameSearchableOper = null;

    public Boolean publicEmail = null;
    public List<Boolean> publicEmailValues = null;
    public QueryOperEnum publicEmailOper = null;

    public Boolean publicPhone = null;
    public List<Boolean> publicPhoneValues = null;
    public QueryOperEnum publicPhoneOper = null;

    public Boolean joinDemoDomain = null;
    public List<Boolean> joinDemoDomainValues = null;
    public QueryOperEnum joinDemoDomainOper = null;

    public Integer joinDomainCnt = null;
    public List<Integer> joinDomainCntValues = null;
    public QueryOperEnum joinDomainCntOper = null;

    public InviteChannelEnum inviteChannel = null;
    public List<InviteChannelEnum> inviteChannelValues = null;
    public QueryOperEnum inviteChannelOper = null;

    public String inviteTid = null;
    public List<String> inviteTidValues = null;
    public QueryOperEnum inviteTidOper = null;

    public String inviterUid = null;
    public List<String> inviterUidValues = null;
    public QueryOperEnum inviterUidOper = null;

    public Date inviterUpdateTime = null;
    public List<Date> inviterUpdateTimeValues = null;
    public Date inviterUpdateTimeFrom = null;
    public Date inviterUpdateTimeTo = null;
    public QueryOperEnum inviterUpdateTimeOper = null;

    public Date lastStatUpdTime = null;
    public List<Date> lastStatUpdTimeValues = null;
    public Date lastStatUpdTimeFrom = null;
    public Date lastStatUpdTimeTo = null;
    public QueryOperEnum lastStatUpdTimeOper = null;

    public Integer memberReqOid = null;
    public List<Integer> memberReqOidValues = null;
    public QueryOperEnum memberReqOidOper = null;

    /**
     * inviteUrl names com.ralvovo.ama.data.Url in full because this file does not import Url; it
     * is the same type that UserBrandCoreEbo.inviteUrl uses.
     */
    public com.ralvovo.ama.data.Url inviteUrl = null;
    public List<com.ralvovo.ama.data.Url> inviteUrlValues = null;
    public QueryOperEnum inviteUrlOper = null;

    public RealTypeEnum realType = null;
    public List<RealTypeEnum> realTypeValues = null;
    public QueryOperEnum realTypeOper = null;

    public AcquiredTypeEnum acquiredType = null;
    public List<AcquiredTypeEnum> acquiredTypeValues = null;
    public QueryOperEnum acquiredTypeOper = null;

    public String aboutMe = null;
    public List<String> aboutMeValues = null;
    public QueryOperEnum aboutMeOper = null;

    public String professional = null;
    public List<String> professionalValues = null;
    public QueryOperEnum professionalOper = null;

    public String company = null;
    public List<String> companyValues = null;
    public QueryOperEnum companyOper = null;

    public String position = null;
    public List<String> positionValues = null;
    public QueryOperEnum positionOper = null;

    public Boolean publicMoment = null;
    public List<Boolean> publicMomentValues = null;
    public QueryOperEnum publicMomentOper = null;

    /**
     * ecToken is a Long here, matching the Long column in UserBrandCoreEbo.
     */
    public java.lang.Long ecToken = null;
    public List<java.lang.Long> ecTokenValues = null;
    public QueryOperEnum ecTokenOper = null;

    /**
     * chatWindow closes the column list. Its ChatWindowEnum type matches both
     * UserBrandCoreEbo.chatWindow and the argument in UserBrandChangeChatConfigArgData.
     */
    public ChatWindowEnum chatWindow = null;
    public List<ChatWindowEnum> chatWindowValues = null;
    public QueryOperEnum chatWindowOper = null;
}
