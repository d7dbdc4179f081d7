/*
 * Gathers search criteria for InviteCodeReqBak records. Each column gets a single value, a list of
 * values and a QueryOperEnum operator named after it; the four Date columns, expireTime,
 * createTimeBak, updateTimeBak and createTime, also get From and To bounds. All criteria start
 * null, and the protected constructor sets the default sort to reqOid, descending.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class InviteCodeReqBakCoreQueryBean extends BaseQueryBean {

    /**
     * The pattern for every column: reqOid holds one value, reqOidValues a list, and reqOidOper
     * the QueryOperEnum operator chosen for the column.
     */
    public Integer reqOid = null;

    public List<Integer> reqOidValues = null;

    public QueryOperEnum reqOidOper = null;

    public String tid = null;

    public List<String> tidValues = null;

    public QueryOperEnum tidOper = null;

    public String did = null;

    public List<String> didValues = null;

    public QueryOperEnum didOper = null;

    public BrandTypeEnum brandType = null;

    public List<BrandTypeEnum> brandTypeValues = null;

    public QueryOperEnum brandTypeOper = null;

    public BakReasonEnum bakReason = null;

    public List<BakReasonEnum> bakReasonValues = null;

    public QueryOperEnum bakReasonOper = null;

    /**
     * Email and Phone criteria use the same ama wrapper types as the entity fields.
     */
    public Email invitedEmail = null;

    public List<Email> invitedEmailValues = null;

    public QueryOperEnum invitedEmailOper = null;

    public Phone invitedPhoneNumber = null;

    public List<Phone> invitedPhoneNumberValues = null;

    public QueryOperEnum invitedPhoneNumberOper = null;

    public InviteCodeTypeEnum codeType = null;

    public List<InviteCodeTypeEnum> codeTypeValues = null;

    public QueryOperEnum codeTypeOper = null;

    public String inviteCode = null;

    public List<String> inviteCodeValues = null;

    public QueryOperEnum inviteCodeOper = null;

    public String urlCode = null;

    public List<String> urlCodeValues = null;

    public QueryOperEnum urlCodeOper = null;

    public InviteCodeReqStateEnum state = null;

    public List<InviteCodeReqStateEnum> stateValues = null;

    public QueryOperEnum stateOper = null;

    /**
     * Date columns add From and To fields next to the single value and list, giving a place for a
     * range such as expireTimeFrom and expireTimeTo.
     */
    public Date expireTime = null;

    public List<Date> expireTimeValues = null;

    public Date expireTimeFrom = null;

    public Date expireTimeTo = null;

    public QueryOperEnum expireTimeOper = null;

    /**
     * Counter criteria follow the plain three-field pattern with no From or To bounds.
     */
    public Integer clickedCnt = null;

    public List<Integer> clickedCntValues = null;

    public QueryOperEnum clickedCntOper = null;

    public Integer mobClickedCnt = null;

    public List<Integer> mobClickedCntValues = null;

    public QueryOperEnum mobClickedCntOper = null;

    public Integer installAppCnt = null;

    public List<Integer> installAppCntValues = null;

    public QueryOperEnum installAppCntOper = null;

    public Integer openAppCnt = null;

    public List<Integer> openAppCntValues = null;

    public QueryOperEnum openAppCntOper = null;

    public Integer appViewCnt = null;

    public List<Integer> appViewCntValues = null;

    public QueryOperEnum appViewCntOper = null;

    public Integer joinCnt = null;

    public List<Integer> joinCntValues = null;

    public QueryOperEnum joinCntOper = null;

    public Integer usedCnt = null;

    public List<Integer> usedCntValues = null;

    public QueryOperEnum usedCntOper = null;

    public Integer createUserOidBak = null;

    public List<Integer> createUserOidBakValues = null;

    public QueryOperEnum createUserOidBakOper = null;

    public Integer updateUserOidBak = null;

    public List<Integer> updateUserOidBakValues = null;

    public QueryOperEnum updateUserOidBakOper = null;

    /**
     * The Bak dates are separate criteria from createTime, each with its own bounds and operator.
     */
    public Date createTimeBak = null;

    public List<Date> createTimeBakValues = null;

    public Date createTimeBakFrom = null;

    public Date createTimeBakTo = null;

    public QueryOperEnum createTimeBakOper = null;

    public Date updateTimeBak = null;

    public List<Date> updateTimeBakValues = null;

    public Date updateTimeBakFrom = null;

    public Date updateTimeBakTo = null;

    public QueryOperEnum updateTimeBakOper = null;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    /**
     * Protected, so instances come from subclasses such as InviteCodeReqBakQueryBean; super() runs
     * first so these sort settings replace any base default.
     */
    protected InviteCodeReqBakCoreQueryBean() {
        super();
        // The sort key is given as the Java field name reqOid.
        this.orderBy = "reqOid";
        // false selects descending order, so the highest reqOid comes first by default.
        this.ascendant = false;
    }

}
