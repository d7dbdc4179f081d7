/*
 * Collects query criteria for member import requests. Each column offers a single value, a list of
 * values and an operator field, and the two date columns add From and To fields. Creator account,
 * member and uid fields sit alongside these. The constructor presets the inherited sort settings.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public abstract class MemberImportReqCoreQueryBean extends BaseQueryBean {
    /**
     * This pattern repeats for each column below: a field for a single value, a Values list and an
     * Oper operator, all starting null.
     */
    public Integer reqOid = null;
    public List<Integer> reqOidValues = null;
    public QueryOperEnum reqOidOper = null;

    public T3File importFile = null;
    public List<T3File> importFileValues = null;
    public QueryOperEnum importFileOper = null;

    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;

    public Integer totalCount = null;
    public List<Integer> totalCountValues = null;
    public QueryOperEnum totalCountOper = null;

    public Integer importCount = null;
    public List<Integer> importCountValues = null;
    public QueryOperEnum importCountOper = null;

    public Integer ignoreCount = null;
    public List<Integer> ignoreCountValues = null;
    public QueryOperEnum ignoreCountOper = null;

    public String errorCode = null;
    public List<String> errorCodeValues = null;
    public QueryOperEnum errorCodeOper = null;

    public String errorMsg = null;
    public List<String> errorMsgValues = null;
    public QueryOperEnum errorMsgOper = null;

    public SimpleAsyncStateFsm reqState = null;
    public List<SimpleAsyncStateFsm> reqStateValues = null;
    public QueryOperEnum reqStateOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * Date columns also carry From and To fields, alongside the single value and the value list.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date stateChgTime = null;
    public List<Date> stateChgTimeValues = null;
    public Date stateChgTimeFrom = null;
    public Date stateChgTimeTo = null;
    public QueryOperEnum stateChgTimeOper = null;

    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;

    /**
     * Protected, so only subclasses or classes in this package create it. It sets orderBy to
     * reqOid and ascendant to false before any subclass constructor body runs, so a subclass can
     * still change them.
     */
    protected MemberImportReqCoreQueryBean() {
        orderBy = "reqOid";
        ascendant = false;
    }
}
