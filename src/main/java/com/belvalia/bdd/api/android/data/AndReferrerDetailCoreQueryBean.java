/*
 * Search criteria for AndReferrerDetail rows. Each column gets three fields: a single value, a
 * list of values and a QueryOperEnum operator, and Date columns add From and To bounds for ranges.
 * adCmpgnSqb nests criteria for the parent ad campaign, and the constructor sets the ordering
 * fields inherited from BaseQueryBean.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class AndReferrerDetailCoreQueryBean extends BaseQueryBean {

    // fields
    public Integer detailOid = null;
    /**
     * List form of the criterion; like every criterion field it starts null, so a fresh bean
     * carries no values.
     */
    public List<Integer> detailOidValues = null;
    /**
     * Operator for this column, left null unless a caller sets it.
     */
    public QueryOperEnum detailOidOper = null;

    public String clientHwId = null;
    public List<String> clientHwIdValues = null;
    public QueryOperEnum clientHwIdOper = null;

    public Long clickTime = null;
    public List<Long> clickTimeValues = null;
    public QueryOperEnum clickTimeOper = null;

    public Long installTime = null;
    public List<Long> installTimeValues = null;
    public QueryOperEnum installTimeOper = null;

    public String referrer = null;
    public List<String> referrerValues = null;
    public QueryOperEnum referrerOper = null;

    public Date installRptTime = null;
    public List<Date> installRptTimeValues = null;
    /**
     * The range bounds have no initializer but still start as null, as Java object fields do.
     */
    public Date installRptTimeFrom;
    public Date installRptTimeTo;
    public QueryOperEnum installRptTimeOper = null;

    public Date openRptTime = null;
    public List<Date> openRptTimeValues = null;
    public Date openRptTimeFrom;
    public Date openRptTimeTo;
    /**
     * Every Date column (installRptTime, openRptTime, createTime, clickDateTime, installDateTime)
     * has this From/To pair; Long columns such as clickTime do not.
     */
    public QueryOperEnum openRptTimeOper = null;

    public String utmSource = null;
    public List<String> utmSourceValues = null;
    public QueryOperEnum utmSourceOper = null;

    public String utmMedium = null;
    public List<String> utmMediumValues = null;
    public QueryOperEnum utmMediumOper = null;

    public String utmCampaign = null;
    public List<String> utmCampaignValues = null;
    public QueryOperEnum utmCampaignOper = null;

    public String utmContent = null;
    public List<String> utmContentValues = null;
    public QueryOperEnum utmContentOper = null;

    public String utmTerm = null;
    public List<String> utmTermValues = null;
    public QueryOperEnum utmTermOper = null;

    public String campaignId = null;
    public List<String> campaignIdValues = null;
    public QueryOperEnum campaignIdOper = null;

    public String clipboard = null;
    public List<String> clipboardValues = null;
    public QueryOperEnum clipboardOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom;
    public Date createTimeTo;
    public QueryOperEnum createTimeOper = null;

    public String uid = null;
    public List<String> uidValues = null;
    public QueryOperEnum uidOper = null;

    /**
     * Enum columns take BrandTypeEnum constants directly, in single or list form.
     */
    public BrandTypeEnum brandType = null;
    public List<BrandTypeEnum> brandTypeValues = null;
    public QueryOperEnum brandTypeOper = null;

    public Long deltaClickTime = null;
    public List<Long> deltaClickTimeValues = null;
    public QueryOperEnum deltaClickTimeOper = null;

    public Long deltaInstallTime = null;
    public List<Long> deltaInstallTimeValues = null;
    public QueryOperEnum deltaInstallTimeOper = null;

    public Long deltaOpenRptTime = null;
    public List<Long> deltaOpenRptTimeValues = null;
    public QueryOperEnum deltaOpenRptTimeOper = null;

    public Long deltaInstallRptTime = null;
    public List<Long> deltaInstallRptTimeValues = null;
    public QueryOperEnum deltaInstallRptTimeOper = null;

    public InstallCategoryEnum category = null;
    public List<InstallCategoryEnum> categoryValues = null;
    public QueryOperEnum categoryOper = null;

    public Date clickDateTime = null;
    public List<Date> clickDateTimeValues = null;
    public Date clickDateTimeFrom;
    public Date clickDateTimeTo;
    public QueryOperEnum clickDateTimeOper = null;

    public Date installDateTime = null;
    public List<Date> installDateTimeValues = null;
    public Date installDateTimeFrom;
    public Date installDateTimeTo;
    public QueryOperEnum installDateTimeOper = null;

    /**
     * Nested criteria on the parent AdCampaign, null until a caller assigns one.
     */
    public AdCampaignQueryBean adCmpgnSqb = null;

    /**
     * Protected, so it is reached only from subclasses and this package.
     */
    protected AndReferrerDetailCoreQueryBean() {
        super();
        // Default sort is detailOid descending, so a fresh bean puts higher ids first; callers can
        // overwrite orderBy and ascendant afterwards.
        orderBy = "detailOid";
        ascendant = false;
    }
}
