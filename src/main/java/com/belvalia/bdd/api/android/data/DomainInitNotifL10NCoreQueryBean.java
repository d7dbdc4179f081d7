/*
 * Abstract search criteria for DomainInitNotifL10N records, giving each field a single value, a
 * list of values and a QueryOperEnum operator, with From and To bounds added for the two
 * timestamps. notifSqb nests a DomainInitNotifQueryBean, so criteria on the parent notification
 * can ride inside the same object. The Account, TenantMember and uid slots for both users mirror
 * the record type.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class DomainInitNotifL10NCoreQueryBean extends BaseQueryBean {

    public Integer localeOid = null;
    public List<Integer> localeOidValues = null;
    public QueryOperEnum localeOidOper = null;
    public Integer notifOid = null;
    public List<Integer> notifOidValues = null;
    public QueryOperEnum notifOidOper = null;
    public LocaleEnum localeVal = null;
    public List<LocaleEnum> localeValValues = null;
    public QueryOperEnum localeValOper = null;
    public String content = null;
    public List<String> contentValues = null;
    public QueryOperEnum contentOper = null;
    public String emailTemplateKey = null;
    public List<String> emailTemplateKeyValues = null;
    public QueryOperEnum emailTemplateKeyOper = null;
    public String url = null;
    public List<String> urlValues = null;
    public QueryOperEnum urlOper = null;
    public Boolean enable = null;
    public List<Boolean> enableValues = null;
    public QueryOperEnum enableOper = null;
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
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    /**
     * Starts null; it is the one criterion here typed as another query bean rather than a value.
     */
    public DomainInitNotifQueryBean notifSqb = null;

    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;
    public Account updateUserEbo;
    public TenantMember updateUserMemberEbo;
    public String updateUserUid;

    /**
     * Sets the inherited orderBy to an empty string and ascendant to true; being protected, it
     * runs only through subclasses such as DomainInitNotifL10NQueryBean.
     */
    protected DomainInitNotifL10NCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
